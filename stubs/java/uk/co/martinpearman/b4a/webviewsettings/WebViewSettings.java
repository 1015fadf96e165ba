// Stand-in for the web view settings library (not the original library).
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

public class WebViewSettings {
	public void setAllowFileAccess(WebView webView, boolean allow) {
		webView.getSettings().setAllowFileAccess(allow);
	}
}
