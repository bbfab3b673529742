// Stand-in for androidx's bundled menu item (MenuItemImpl).
package app.speech;

public class p_2 {
}
