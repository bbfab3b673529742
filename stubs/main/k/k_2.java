// Stand-in for androidx's bundled action-menu presenter: h is its callback, f its own menu.
package k;

import app.speech.n_2;
import app.speech.y_2;

public class k_2 {
    public y_2 h;
    public n_2 f;
}
