// Stand-in for Tauri's Android plugin base class (app.tauri.plugin.Plugin), which a Tauri app supplies.
package app.tauri.plugin;

import android.app.Activity;

public abstract class Plugin {
    /**
     * The activity is dropped; Tauri's Plugin keeps it.
     */
    protected Plugin(Activity activity) {
    }
}
