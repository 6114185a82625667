// Stand-in for Martin Pearman's WebViewExtras: reads the content height and scale of an android.webkit.WebView.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;

public class WebViewExtras {
	private WebView wv;

	public void Initialize(Object webView) { wv = (WebView) webView; }

	public int GetContentHeight() { return wv.getContentHeight(); }

	public float GetScale() { return wv.getScale(); }
}
