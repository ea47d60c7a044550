// Stand-in for the CSJ/Pangle SDK's TTAdConfig (not served): the init settings, kept as given.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId, appName, data;
    private int titleBarTheme;
    private boolean allowShowNotify, debug, supportMultiProcess;
    private int[] directDownloadNetworkType;
    private TTCustomController customController;

    public String getAppId() { return appId; }
    public String getData() { return data; }
    public boolean isDebug() { return debug; }

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String v) { c.appId = v; return this; }
        public Builder appName(String v) { c.appName = v; return this; }
        public Builder titleBarTheme(int v) { c.titleBarTheme = v; return this; }
        public Builder allowShowNotify(boolean v) { c.allowShowNotify = v; return this; }
        public Builder debug(boolean v) { c.debug = v; return this; }
        public Builder directDownloadNetworkType(int... v) { c.directDownloadNetworkType = v; return this; }
        public Builder supportMultiProcess(boolean v) { c.supportMultiProcess = v; return this; }
        public Builder customController(TTCustomController v) { c.customController = v; return this; }
        public Builder data(String v) { c.data = v; return this; }
        /**
         * Hands out the builder's own config, unlike the SDK's fresh copy, so later setters change
         * one already given to init.
         */
        public TTAdConfig build() { return c; }
    }
}
