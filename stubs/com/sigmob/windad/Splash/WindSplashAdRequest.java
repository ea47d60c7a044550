// Stand-in for the Sigmob (Wind) ad SDK (not served): a splash ad request (placement, user, options, fetch delay).
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    public final String placementId;
    private boolean disableAutoHideAd;
    private int fetchDelay;

    /**
     * Drops userId and options; Sigmob's request keeps both.
     */
    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public void setDisableAutoHideAd(boolean disable) {
        disableAutoHideAd = disable;
    }

    public void setFetchDelay(int seconds) {
        fetchDelay = seconds;
    }
}
