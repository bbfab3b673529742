// Stand-in for androidx.webkit's bundled WebView provider factory adapter.
package k;

import com.ssyb.mdtool.RustWebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface X_2 {
    WebViewProviderBoundaryInterface b(RustWebView webView);

    String[] c();

    StaticsBoundaryInterface getStatics();
}
