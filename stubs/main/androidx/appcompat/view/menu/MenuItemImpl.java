// Stand-in for androidx's bundled menu item (MenuItemImpl).
package androidx.appcompat.view.menu;

public class MenuItemImpl {
}
