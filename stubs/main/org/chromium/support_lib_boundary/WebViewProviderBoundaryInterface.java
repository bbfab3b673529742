// Stand-in for the WebView support library's boundary interface to one WebView provider.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
