// Stand-in for androidx's bundled window-insets implementation: top inset, and m() when consumed.
package J;

public record t0_2(int top, boolean consumed) {
    public boolean m() {
        return consumed;
    }
}
