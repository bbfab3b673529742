// Stand-in for the WebView class that Tauri generates into a real app.
package com.ssyb.mdtool;

import android.content.Context;
import android.webkit.WebView;

public class RustWebView extends WebView {
    public RustWebView(Context context) {
        super(context);
    }
}
