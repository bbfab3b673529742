// Stand-in for androidx's ActionMenuView: x is its menu listener, C its item click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import k.U0_2;
import k.n_2;

public class ActionMenuView extends LinearLayout {
    public U0_2 x;
    public n_2 C;

    public ActionMenuView(Context context) {
        super(context);
    }
}
