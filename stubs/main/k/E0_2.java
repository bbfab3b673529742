// Stand-in for androidx's bundled menu-item hover listener.
package k;

import android.view.MenuItem;

import app.speech.n_2;
import app.speech.p_2;

public interface E0_2 {
    void d(n_2 menu, MenuItem menuItem);

    void k(n_2 menu, p_2 item);
}
