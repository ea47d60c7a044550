// Stand-in for the Sigmob (Wind) ad SDK (not served): a splash ad. There is no ad network here: every load ends in the
// listener's onSplashAdLoadFail (no ad) on the main thread; it is never ready and shows nothing.
package com.sigmob.windad.Splash;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        WindSplashADListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onSplashAdLoadFail(WindAdError.NO_AD, request.placementId));
        }
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return false;
    }

    public void show(ViewGroup container) {
    }

    public void destroy() {
        listener = null;
    }
}
