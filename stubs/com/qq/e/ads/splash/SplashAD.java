// Stand-in for the GDT ad SDK's SplashAD (not served): every fetch ends in the listener's onNoAD ("no ad").
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD implements IBidding {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) { this.listener = listener; }
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) { this(context, posId, listener, fetchDelay); }

    /**
     * Always ends in onNoAD here, unlike the GDT SDK; showAd shows nothing.
     */
    public void fetchAdOnly() { AdError.noAd(listener::onNoAD); }
    public void showAd(ViewGroup container) {}
    public int getECPM() { return -1; }
    public String getECPMLevel() { return null; }
    public Map<String, Object> getExtraInfo() { return null; }
}
