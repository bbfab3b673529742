// Stand-in for androidx's bundled menu callback: h(menu, item selected) and g(menu changed).
package app.speech;

import android.view.MenuItem;

public interface l_2 {
    boolean h(n_2 menu, MenuItem menuItem);

    void g(n_2 menu);
}
