// Stand-in for androidx's bundled sub-menu (SubMenuBuilder): z is its parent menu, A its item.
package app.speech;

public class F_2 extends n_2 {
    public final n_2 z;
    public final p_2 A;

    public F_2(n_2 parent, p_2 item) {
        this.z = parent;
        this.A = item;
    }

    @Override
    public n_2 k() {
        return z.k();
    }
}
