// Stand-in for the GDT ad SDK's VideoOption (not served): how an ad's video plays, built with its Builder.
package com.qq.e.ads.cfg;

public class VideoOption {
    private boolean autoPlayMuted, detailPageMuted;
    private int autoPlayPolicy;

    public boolean getAutoPlayMuted() { return autoPlayMuted; }

    public static class Builder {
        private final VideoOption o = new VideoOption();

        public Builder setAutoPlayMuted(boolean v) { o.autoPlayMuted = v; return this; }
        public Builder setDetailPageMuted(boolean v) { o.detailPageMuted = v; return this; }
        public Builder setAutoPlayPolicy(int v) { o.autoPlayPolicy = v; return this; }
        public VideoOption build() { return o; }
    }
}
