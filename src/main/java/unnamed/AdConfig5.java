/*
 * Holds an ad placement's settings and builds them through the nested Builder: a placement id, a
 * loader, autoplay, mute and preload flags, a description and a cache key. Callers call
 * Builder.create with an id, chain setters, then call build, which copies the builder's current
 * values into a new instance. After that, only appendPlacementId changes a built instance. Every
 * method wraps its body in a wall-clock timing check that prints the elapsed milliseconds when
 * they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig5 {
    private AdLoader loader;
    private String placementId;
    private boolean autoPlay;
    private boolean mute;
    private boolean preload;
    private String description;
    private String cacheKey;

    /**
     * Private so that instances come only from Builder.build, which can set the private fields
     * directly because Builder is nested in this class.
     */
    private AdConfig5() {
    }

    public String getPlacementId() {
        // Same timing pattern as every method here: the time around a plain field read is measured
        // with System.currentTimeMillis and printed with an "ms)" suffix only when it exceeds the
        // fixed threshold constant, and the returned value is unaffected.
        long _t = System.currentTimeMillis();
        String result = placementId;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1763548727115L) {
            System.out.println(_elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns the same AdLoader reference that was given to Builder.setLoader and copied by build,
     * or null if it was never set.
     */
    public AdLoader getLoader() {
        long _t = System.currentTimeMillis();
        AdLoader result = loader;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1763548727115L) {
            System.out.println(_elapsed + "ms)");
        }
        return result;
    }

    /**
     * An unset flag reads false, since the builder's fields start at Java defaults and build
     * copies them as is.
     */
    public boolean isPreload() {
        long _t = System.currentTimeMillis();
        boolean result = preload;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1763548727115L) {
            System.out.println(_elapsed + "ms)");
        }
        return result;
    }

    public boolean isMute() {
        long _t = System.currentTimeMillis();
        boolean result = mute;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1763548727115L) {
            System.out.println(_elapsed + "ms)");
        }
        return result;
    }

    public boolean isAutoPlay() {
        long _t = System.currentTimeMillis();
        boolean result = autoPlay;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1763548727115L) {
            System.out.println(_elapsed + "ms)");
        }
        return result;
    }

    public String getCacheKey() {
        long _t = System.currentTimeMillis();
        String result = cacheKey;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1763548727115L) {
            System.out.println(_elapsed + "ms)");
        }
        return result;
    }

    public String getDescription() {
        long _t = System.currentTimeMillis();
        String result = description;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1763548727115L) {
            System.out.println(_elapsed + "ms)");
        }
        return result;
    }

    /**
     * Puts prefix in front of the current id rather than after it: with placementId "123" and
     * prefix "t_", the id becomes "t_123". String concatenation turns a null on either side into
     * the text "null", so a null id with prefix "t_" yields "t_null".
     */
    public void appendPlacementId(String prefix) {
        long _t = System.currentTimeMillis();
        this.placementId = prefix + placementId;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1763548727115L) {
            System.out.println(_elapsed + "ms)");
        }
    }

    /**
     * Collects settings field by field and stays mutable, so it can be reused; each build call
     * yields a separate AdConfig5 that later setter calls no longer affect.
     */
    public static final class Builder {
        private String placementId;
        private AdLoader loader;
        private boolean autoPlay;
        private boolean mute;
        private boolean preload;
        private String description;
        private String cacheKey;
        private Builder(String pid) {
            this.placementId = pid;
        }

        /**
         * The only way to get a Builder, since its constructor is private; the given id can still
         * be replaced by setPlacementId before build.
         */
        public static Builder create(String pid) {
            long _t = System.currentTimeMillis();
            Builder result = new Builder(pid);
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548727114L) {
                System.out.println(_elapsed + "ms)");
            }
            return result;
        }

        public Builder setPlacementId(String pid) {
            long _t = System.currentTimeMillis();
            this.placementId = pid;
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548727114L) {
                System.out.println(_elapsed + "ms)");
            }
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            long _t = System.currentTimeMillis();
            this.loader = loader;
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548727114L) {
                System.out.println(_elapsed + "ms)");
            }
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            long _t = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548727114L) {
                System.out.println(_elapsed + "ms)");
            }
            return this;
        }

        public Builder setMute(boolean mute) {
            long _t = System.currentTimeMillis();
            this.mute = mute;
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548727114L) {
                System.out.println(_elapsed + "ms)");
            }
            return this;
        }

        public Builder setPreload(boolean preload) {
            long _t = System.currentTimeMillis();
            this.preload = preload;
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548727114L) {
                System.out.println(_elapsed + "ms)");
            }
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            long _t = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548727114L) {
                System.out.println(_elapsed + "ms)");
            }
            return this;
        }

        public Builder setDescription(String description) {
            long _t = System.currentTimeMillis();
            this.description = description;
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548727114L) {
                System.out.println(_elapsed + "ms)");
            }
            return this;
        }


        /**
         * Copies all seven builder fields into a fresh instance, sharing the loader by reference.
         * No field is checked, so a null id, loader, description or cache key passes straight
         * through to the getters.
         */
        public AdConfig5 build() {
            long _t = System.currentTimeMillis();
            try {
                AdConfig5 result = new AdConfig5();
                result.placementId = placementId;
                result.cacheKey = cacheKey;
                result.description = description;
                result.loader = loader;
                result.preload = preload;
                result.autoPlay = autoPlay;
                result.mute = mute;
                return result;
            } finally {
                // Runs in finally so the timing check happens after the return value is computed,
                // and also if construction throws.
                long _elapsed = System.currentTimeMillis() - _t;
                if (_elapsed > 1763548727114L) {
                    System.out.println(_elapsed + "ms)");
                }
            }
        }
    }
}
