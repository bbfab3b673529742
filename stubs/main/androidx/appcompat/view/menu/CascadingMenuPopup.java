// Stand-in for androidx's bundled CascadingMenuPopup: mSubMenuHoverHandler is its Handler,
// mShowingMenus its shown entries.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import app.speech.CascadingMenuInfo;

import java.util.ArrayList;

public class CascadingMenuPopup {
    public final Handler mSubMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<CascadingMenuInfo> mShowingMenus = new ArrayList<>();
}
