// Stand-in for the CSJ/Pangle SDK's TTAdManager (not served): makes the ad loader; no bidding token, no plugin.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative() {}; }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) { return null; }

    public String getPluginVersion() { return ""; }
}
