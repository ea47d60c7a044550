// Stand-in for the GDT ad SDK's UnifiedInterstitialAD (not served): every load ends in the listener's onNoAD
// ("no ad"); nothing is received, so nothing can be shown.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD implements IBidding {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    /**
     * Both loads always end in onNoAD here, so show and showFullScreenAD never have an ad; the GDT
     * SDK requests one.
     */
    public void loadAD() { AdError.noAd(listener::onNoAD); }
    public void loadFullScreenAD() { AdError.noAd(listener::onNoAD); }
    public void show(Activity activity) {}
    public void showFullScreenAD(Activity activity) {}
    public void setVideoOption(VideoOption option) {}
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {}
    public int getECPM() { return -1; }
    public String getECPMLevel() { return null; }
    public Map<String, Object> getExtraInfo() { return null; }
    public void destroy() {}
}
