// Stand-in for androidx.webkit's bundled WebView provider factory.
package androidx.webkit.internal;

import com.ssyb.mdtool.RustWebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactory {
    /**
     * Takes RustWebView in this stub; androidx's createWebView takes any WebView.
     */
    WebViewProviderBoundaryInterface createWebView(RustWebView webView);

    String[] getWebViewFeatures();

    StaticsBoundaryInterface getStatics();
}
