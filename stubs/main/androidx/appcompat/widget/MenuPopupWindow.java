// Stand-in for androidx's bundled MenuPopupWindow, the window that a popup entry shows.
package androidx.appcompat.widget;

public class MenuPopupWindow {
}
