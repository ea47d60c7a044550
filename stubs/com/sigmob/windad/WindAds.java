// Stand-in for the Sigmob (Wind) ad SDK (not served): the SDK's entry. Starting keeps the options; there is no ad
// network, so it hands out no bidding token.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    /**
     * Returns an empty string here; the Sigmob SDK returns its own version.
     */
    public static String getVersion() {
        return "";
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        return true;
    }

    public String getSDKToken() {
        return null;
    }
}
