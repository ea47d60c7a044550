// Stand-in for the Sigmob (Wind) ad SDK (not served): a rewarded video ad. There is no ad network here: every load
// ends in the listener's onRewardAdLoadError (no ad) on the main thread; it is never ready, nothing is shown or
// rewarded.
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindRewardVideoAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onRewardAdLoadError(WindAdError.NO_AD, request.placementId));
        }
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return false;
    }

    public void show(HashMap<String, String> options) {
    }

    public void destroy() {
        listener = null;
    }
}
