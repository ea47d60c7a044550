// Stand-in for the GDT ad SDK's GDTAdSdk (not served): init keeps the app id and start reports success at once
// (nothing is fetched); the manager has no buyer id or SDK info and shows no app dialog (answers 0: no app).
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public final class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();
        void onStartFailed(Exception e);
    }

    public static class GDTAdManager {
        public String getBuyerId(Map<String, Object> params) { return null; }
        public String getSDKInfo(String posId) { return null; }
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) { return 0; }
    }

    private static final GDTAdManager MANAGER = new GDTAdManager();
    private static String appId;

    private GDTAdSdk() {}

    public static void initWithoutStart(Context context, String id) { appId = id; }

    /**
     * Reports success at once and starts nothing, while the GDT SDK starts on its own and can call
     * onStartFailed.
     */
    public static void start(OnStartListener listener) { if (listener != null) listener.onStartSuccess(); }

    public static GDTAdManager getGDTAdManger() { return MANAGER; }
}
