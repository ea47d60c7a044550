// Stand-in for the CSJ/Pangle SDK's TTAdSdk (not served): init keeps the config and start reports success at once
// (nothing is fetched); its ad manager loads no ads (see TTAdManager).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();
        void fail(int code, String message);
    }

    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    private TTAdSdk() {}

    public static void init(Context context, TTAdConfig adConfig) { config = adConfig; }

    public static void start(Callback callback) { if (callback != null) callback.success(); }

    public static void updateAdConfig(TTAdConfig adConfig) { config = adConfig; }

    /**
     * True once init ran, start or not; the SDK turns ready only after start succeeds.
     */
    public static boolean isSdkReady() { return config != null; }

    public static TTAdManager getAdManager() { return MANAGER; }
}
