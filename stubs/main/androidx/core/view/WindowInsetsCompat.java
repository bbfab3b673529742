// Stand-in for androidx's bundled WindowInsetsCompat: mImpl is its implementation, which holds the
// top inset and whether the insets were consumed.
package androidx.core.view;

public class WindowInsetsCompat {
    public final Impl mImpl;

    public WindowInsetsCompat(Impl impl) {
        this.mImpl = impl;
    }

    public int getSystemWindowInsetTop() {
        return mImpl.top();
    }

    @Override
    public boolean equals(Object other) {
        // A null mImpl throws here; androidx allows it.
        return other instanceof WindowInsetsCompat && mImpl.equals(((WindowInsetsCompat) other).mImpl);
    }

    @Override
    public int hashCode() {
        return mImpl.hashCode();
    }

    public record Impl(int top, boolean consumed) {
        public boolean isConsumed() {
            return consumed;
        }
    }
}
