// Stand-in for the Baidu Mobads SDK (not served): the SDK's start-up config; init() starts no ad service.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private BDAdConfig() {
    }

    public void init() {
    }

    /**
     * These setters drop their values, unlike the SDK's builder.
     */
    public static class Builder {
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
