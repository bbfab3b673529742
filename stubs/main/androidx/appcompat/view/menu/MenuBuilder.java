// Stand-in for androidx's bundled MenuBuilder: getRootMenu() is its root menu, close(boolean) closes
// it; Callback hears of a selected item and of a menu change.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuBuilder {
    public boolean open = true;

    public MenuBuilder getRootMenu() {
        return this;
    }

    /**
     * Androidx's close also tells each presenter; this only clears open.
     */
    public void close(boolean closeAllMenus) {
        open = false;
    }

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem);

        void onMenuModeChange(MenuBuilder menu);
    }
}
