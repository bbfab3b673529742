// Stand-in for androidx's CoordinatorLayout: q holds its last window insets, r whether it draws
// the status bar background.
package androidx.coordinatorlayout.widget;

import J.v0_2;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public v0_2 q;
    public boolean r;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
