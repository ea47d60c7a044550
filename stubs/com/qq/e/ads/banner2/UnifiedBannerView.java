// Stand-in for the GDT ad SDK's UnifiedBannerView (not served): an empty view; every load ends in onNoAD ("no ad").
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    /**
     * Every load ends in onNoAD (code 5004) here, while the GDT SDK requests an ad and may report
     * onADReceive.
     */
    public void loadAD() { AdError.noAd(listener::onNoAD); }
    public void setRefresh(int seconds) {}
    public int getECPM() { return -1; }
    public String getECPMLevel() { return null; }
    public Map<String, Object> getExtraInfo() { return null; }
    public void destroy() {}
}
