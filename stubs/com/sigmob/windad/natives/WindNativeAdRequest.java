// Stand-in for the Sigmob (Wind) ad SDK (not served): a native ad request (placement, user, options).
package com.sigmob.windad.natives;

import java.util.Map;

public class WindNativeAdRequest {
    public final String placementId;

    /**
     * Drops userId and options, which Sigmob's request keeps.
     */
    public WindNativeAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
