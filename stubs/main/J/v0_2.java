// Stand-in for androidx's bundled WindowInsetsCompat: a is its implementation, d() the top inset.
package J;

public class v0_2 {
    public final t0_2 a;

    public v0_2(t0_2 impl) {
        this.a = impl;
    }

    public int d() {
        return a.top();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof v0_2 && a.equals(((v0_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
