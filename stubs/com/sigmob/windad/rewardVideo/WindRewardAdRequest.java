// Stand-in for the Sigmob (Wind) ad SDK (not served): a rewarded video request (placement, user, options).
package com.sigmob.windad.rewardVideo;

import java.util.Map;

public class WindRewardAdRequest {
    public final String placementId;

    /**
     * Drops userId and options, which Sigmob's request keeps.
     */
    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
