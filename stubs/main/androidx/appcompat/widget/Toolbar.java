// Stand-in for androidx's bundled Toolbar: mMenuHostHelper holds its menu providers. MenuCallbacks
// is the item-click listener and menu callback that it gives its ActionMenuView: toolbar is the
// Toolbar it belongs to, and onMenuModeChange(menu) passes a menu change on to it.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;

public class Toolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public MenuBuilder changedMenu;

    public static class MenuCallbacks implements ActionMenuView.OnMenuItemClickListener {
        public final Toolbar toolbar = new Toolbar();

        public void onMenuModeChange(MenuBuilder menu) {
            toolbar.changedMenu = menu;
        }
    }
}
