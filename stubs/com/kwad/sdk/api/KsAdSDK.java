// Stand-in for the Kuaishou ad SDK (not served): init keeps the config; once started, getLoadManager hands out a load
// manager with no ad network behind it (see KsLoadManager), before that it is null as in the SDK.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static SdkConfig config;
    private static KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static void start() {
        if (config != null) {
            loadManager = new KsLoadManager.NoAdLoadManager();
        }
    }

    /**
     * Does nothing here; the Kuaishou SDK toggles personalised recommendation.
     */
    public static void setPersonalRecommend(boolean enabled) {
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
