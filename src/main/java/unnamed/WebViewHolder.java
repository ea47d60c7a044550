/*
 * Holds a WebView and an AdHostView through weak references, plus a strong Context, so the holder
 * keeps neither view alive. release2 drops all three and marks the holder released, after which
 * both getters return null.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
	public Context context;
	public WeakReference<WebView> webViewRef;
	/**
	 * Either referent can be garbage-collected at any time, so both getters may return null even
	 * before release2 runs.
	 */
	public WeakReference<AdHostView> callbackRef;
	public boolean released = false;
	private static final String TAG = CipherUtil2.decode("");

	public WebViewHolder(Context context, WebView webView, AdHostView callback) {
		this.context = context;
		webViewRef = new WeakReference<WebView>(webView);
		callbackRef = new WeakReference<AdHostView>(callback);
	}

	public void release2() {
		long b = System.currentTimeMillis();
		released = true;
		if (webViewRef != null) {
			webViewRef.clear();
			// Setting the field to null, not just clearing it, makes the getters' null checks
			// return null after release.
			webViewRef = null;
		}
		if (callbackRef != null) {
			callbackRef.clear();
			callbackRef = null;
		}
		context = null;
		long c = System.currentTimeMillis() - b;
		if (c>1763548723720L) {
			System.out.println(c + "");
		}
	}

	public WebView getWebView() {
		long b = System.currentTimeMillis();
		WebView r = null;
		if (webViewRef != null) {
			r = webViewRef.get();
		}
		long c = System.currentTimeMillis() - b;
		if (c>1763548723720L) {
			System.out.println(c + "");
		}
		return r;
	}

	public AdHostView getCallback() {
		long b = System.currentTimeMillis();
		AdHostView r = null;
		if (callbackRef != null) {
			r = callbackRef.get();
		}
		long c = System.currentTimeMillis() - b;
		if (c>1763548723720L) {
			System.out.println(c + "");
		}
		return r;
	}
}
