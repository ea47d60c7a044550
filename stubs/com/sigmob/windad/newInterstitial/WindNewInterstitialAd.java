// Stand-in for the Sigmob (Wind) ad SDK (not served): an interstitial ad. There is no ad network here: every load ends
// in the listener's onInterstitialAdLoadError (no ad) on the main thread; it is never ready and shows nothing.
package com.sigmob.windad.newInterstitial;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindNewInterstitialAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onInterstitialAdLoadError(WindAdError.NO_AD, request.placementId));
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
