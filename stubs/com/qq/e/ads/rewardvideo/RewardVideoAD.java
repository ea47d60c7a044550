// Stand-in for the GDT ad SDK's RewardVideoAD (not served): every load ends in the listener's onError ("no ad");
// nothing is loaded, so nothing is shown or rewarded.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class RewardVideoAD implements IBidding {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) { this.listener = listener; }
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) { this(context, posId, listener); }
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) { this(context, posId, listener); }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {}
    /**
     * Always ends in onError here, unlike the GDT SDK; showAD shows nothing and hasShown stays
     * false.
     */
    public void loadAD() { AdError.noAd(listener::onError); }
    public void showAD() {}
    public boolean hasShown() { return false; }
    public int getECPM() { return -1; }
    public String getECPMLevel() { return null; }
    public Map<String, Object> getExtraInfo() { return null; }
}
