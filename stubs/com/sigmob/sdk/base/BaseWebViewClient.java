// Stand-in for the Sigmob SDK's BaseWebViewClient (not served): the ad web views' client; it tells which
// requests are the MRAID bridge script (mraid.js), which the creative expects the SDK to serve.
package com.sigmob.sdk.base;

import android.net.Uri;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public static boolean shouldIntercept(String url) {
        return url != null && "mraid.js".equalsIgnoreCase(Uri.parse(url).getLastPathSegment());
    }
}
