// Stand-in for the GDT ad SDK's ServerSideVerificationOptions (not served): user id and custom data for reward checks.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    private String userId, customData;

    public String getUserId() { return userId; }
    public String getCustomData() { return customData; }

    public static class Builder {
        private final ServerSideVerificationOptions o = new ServerSideVerificationOptions();

        public Builder setUserId(String v) { o.userId = v; return this; }
        public Builder setCustomData(String v) { o.customData = v; return this; }
        public ServerSideVerificationOptions build() { return o; }
    }
}
