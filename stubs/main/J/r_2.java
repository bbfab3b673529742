// Stand-in for androidx's bundled OnApplyWindowInsetsListener.
package J;

import android.view.View;

public interface r_2 {
    v0_2 j(View view, v0_2 insets);
}
