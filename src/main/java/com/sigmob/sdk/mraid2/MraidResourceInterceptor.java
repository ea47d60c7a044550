/*
 * A WebView client that answers any URL accepted by BaseWebViewClient.shouldIntercept with a
 * locally built response and passes every other URL to the base client.
 */
package com.sigmob.sdk.mraid2;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebViewClient;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import unnamed.CipherUtil2;

public class MraidResourceInterceptor extends BaseWebViewClient  {
	private static final String mimeType = CipherUtil2.decrypt("");
	private static final String encoding = CipherUtil2.decrypt("");

	private static final String responseBody = CipherUtil2.decrypt("");

	/**
	 * Each call wraps the body in a new stream, so each response reads it from its start.
	 */
	private WebResourceResponse emptyResponse() {
		InputStream responseStream = new ByteArrayInputStream(responseBody.getBytes());
		return new WebResourceResponse(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), responseStream);
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		// A true result means the URL is not loaded.
		if (BaseWebViewClient.shouldIntercept(url)) {
			return emptyResponse();
		} else {
			return super.shouldInterceptRequest(view, url);
		}
	}
}
