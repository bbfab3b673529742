// Stand-in for androidx's ActionMenuView: mMenuBuilderCallback is its menu callback,
// mOnMenuItemClickListener its item click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public Toolbar.MenuCallbacks mMenuBuilderCallback;
    public OnMenuItemClickListener mOnMenuItemClickListener;

    public ActionMenuView(Context context) {
        super(context);
    }

    /**
     * Empty here; androidx's declares onMenuItemClick(MenuItem).
     */
    public interface OnMenuItemClickListener {
    }
}
