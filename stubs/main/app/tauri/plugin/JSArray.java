// Stand-in for Tauri's JSArray, a JSONArray passed between the plugin and the web view.
package app.tauri.plugin;

import org.json.JSONArray;

public class JSArray extends JSONArray {
}
