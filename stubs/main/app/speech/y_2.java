// Stand-in for androidx's bundled menu presenter callback: a(menu, closing) and f(sub-menu opened).
package app.speech;

public interface y_2 {
    void a(n_2 menu, boolean closing);

    boolean f(n_2 menu);
}
