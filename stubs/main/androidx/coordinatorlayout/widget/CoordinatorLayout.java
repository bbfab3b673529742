// Stand-in for androidx's CoordinatorLayout: mLastInsets holds its last window insets,
// mDrawStatusBarBackground whether it draws the status bar background; a child's LayoutParams hold
// its behavior.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class CoordinatorLayout extends FrameLayout {
    public WindowInsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Androidx's extends MarginLayoutParams; this one holds no margins.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public Object mBehavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
