// Stand-in for androidx's bundled MenuPresenter: its Callback hears of a menu closing and of a
// sub-menu opening.
package androidx.appcompat.view.menu;

public interface MenuPresenter {
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean closing);

        boolean onOpenSubMenu(MenuBuilder menu);
    }
}
