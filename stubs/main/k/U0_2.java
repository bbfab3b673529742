// Stand-in for androidx's bundled toolbar menu listener: d is its toolbar, whose J_3.f holds the
// menu providers; g(menu) passes a menu change on to the toolbar.
package k;

import java.util.concurrent.CopyOnWriteArrayList;

public class U0_2 implements n_2 {
    public final Toolbar d = new Toolbar();

    public void g(app.speech.n_2 menu) {
        d.changed = menu;
    }

    public static final class Toolbar {
        public final MenuHost J_3 = new MenuHost();
        public app.speech.n_2 changed;
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<X.C_2> f = new CopyOnWriteArrayList<>();
    }
}
