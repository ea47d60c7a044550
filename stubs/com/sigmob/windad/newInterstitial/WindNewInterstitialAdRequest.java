// Stand-in for the Sigmob (Wind) ad SDK (not served): an interstitial ad request (placement, user, options).
package com.sigmob.windad.newInterstitial;

import java.util.Map;

public class WindNewInterstitialAdRequest {
    public final String placementId;

    /**
     * Drops userId and options, which Sigmob's request keeps.
     */
    public WindNewInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
