/*
 * Immutable record tying a popup window to the menu it shows and that menu's position. All three
 * public fields are set once in the constructor.
 */
package app.speech;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

/**
 * One popup entry; onItemHoverEnter() matches its menu against the hovered menu.
 */
public final class CascadingMenuInfo {
    public final MenuPopupWindow window;
    public final MenuBuilder menu;
    public final int position;

    public CascadingMenuInfo(MenuPopupWindow window, MenuBuilder menu, int position) {
        this.window = window;
        this.menu = menu;
        this.position = position;
    }
}
