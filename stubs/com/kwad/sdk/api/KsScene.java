// Stand-in for the Kuaishou ad SDK (not served): one ad request (position id, count, width, bid answer).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public final long posId;
    public final String bidResponse;

    private KsScene(Builder builder) {
        posId = builder.posId;
        bidResponse = builder.bidResponse;
    }

    public static class Builder {
        private final long posId;
        private String bidResponse;

        public Builder(long posId) {
            this.posId = posId;
        }

        /**
         * adNum, width and rewardCallbackExtraData are dropped here; the Kuaishou SDK sends them
         * with the request.
         */
        public Builder adNum(int adNum) {
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
