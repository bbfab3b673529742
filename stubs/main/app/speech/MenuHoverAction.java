// Stand-in for androidx's bundled delayed hover action: when it runs, the next entry's menu closes.
package app.speech;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class MenuHoverAction implements Runnable {
    public final SpeechAdapter adapter;
    public final CascadingMenuInfo next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;

    public MenuHoverAction(SpeechAdapter adapter, CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu) {
        this.adapter = adapter;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // Androidx's action then also opens an enabled item's sub-menu; this only closes.
        if (next != null) {
            next.menu.close(false);
        }
    }
}
