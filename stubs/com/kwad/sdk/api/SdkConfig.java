// Stand-in for the Kuaishou ad SDK (not served): the SDK's start-up config, kept by KsAdSDK.init.
package com.kwad.sdk.api;

public class SdkConfig {
    public final String appId;
    public final KsCustomController customController;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
        customController = builder.customController;
    }

    public static class Builder {
        private String appId;
        private KsCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * appName, appKey, appWebKey, showNotification and debug are dropped here; the Kuaishou
         * SDK keeps them in its config.
         */
        public Builder appName(String appName) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder customController(KsCustomController controller) {
            this.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
