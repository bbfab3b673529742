// Stand-in for androidx's bundled menu (MenuBuilder): k() is its root menu, c(boolean) closes it.
package app.speech;

public class n_2 {
    public boolean open = true;

    public n_2 k() {
        return this;
    }

    public void c(boolean closeAll) {
        open = false;
    }
}
