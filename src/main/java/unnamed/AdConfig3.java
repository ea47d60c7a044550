/*
 * Holds ad configuration that fastjson deserializes from JSON. Each annotated field is bound to
 * the named key, and the nested static classes model the sub-objects and list elements. Most of
 * the code is plain data. The only logic is ExpireConfig's default factory and PositionTypeLimit,
 * which parses two JSON strings stored in string fields on first read and keeps the results. The
 * timing blocks measure elapsed milliseconds and print only when that time exceeds their fixed
 * threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig3 {
    // 媒体id
    @JSONField(name = "ksMediaId")
    public String ksMediaId;
    // 改版后的胜利通知价格
    @JSONField(name = "newVersionWinPrice")
    public String newVersionWinPrice;
    @JSONField(name = "wiPrice")
    @Deprecated
    public String wiPrice;
    @JSONField(name = "faPrice")
    public String faPrice;
    /**
     * A primitive field stays 0 when its key is absent, so absent and explicit zero cannot be told
     * apart.
     */
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;
    /**
     * Integer stays null when the key is absent, so callers must null-check it before unboxing.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    /**
     * The JSON key isUserMustang binds to the field userMustang, so renaming one side alone breaks
     * the binding.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;
    @JSONField(name = "positionAdTypeConfigs")
    public List<ExpireConfig> positionAdTypeConfigs;
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;
    /**
     * The JSON key is singular while the field is plural; the annotation ties them together.
     */
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;

    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;
    @JSONField(name = "riskShowEcpm")
    public RiskConfig riskShowEcpm;
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfigDto;
    @JSONField(name = "projectId")
    public String projectId;
    @JSONField(name = "ip")
    public String ip;
    @JSONField(name = "impressionLimits")
    public List<PositionLimit> impressionLimits;
    @JSONField(name = "filterEventList")
    public List<String> filterEventList;
    @JSONField(name = "presetStrategyTimeout")
    public int presetStrategyTimeout;

    /**
     * These are compared with PositionTypeLimit.positionTypeLimitStatus.
     */
    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_DISABLED = 0;

    @JSONField(name = "waterfallParallelNum")
    public WaterfallParallelConfig waterfallParallelNum;
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    /** Cache settings of the ad sources, by group (AdCacheManager keeps them by group and source key). */
    public List<AdConfigGroup> groups;

    public static class AdConfigGroup {
        public String key;
        public List<AdConfigItem> items;
    }

    public static class AdConfigItem {
        public String key;
        public boolean enabled;
        public int expireSeconds;
    }

    public static class ExpireConfig {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "expireTime")
        public int expireTime;
        @JSONField(name = "overTime")
        public int overTime;
        @JSONField(name = "id")
        @Deprecated
        public int id;

        /**
         * Sets expireTime to 30 and overTime to 5000, and leaves adType and id at 0.
         */
        public static ExpireConfig createDefault() {
            long start = System.currentTimeMillis();
            ExpireConfig config = new ExpireConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727131L) {
                System.out.println(elapsed + "ms)");
            }
            return config;
        }
    }

    public static class PoolConfig {
        /**
         * The JSON key positionId fills the list field positionIds.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;
        @JSONField(name = "poolId")
        public String poolId;
        @JSONField(name = "adType")
        public int adType;
    }

    public static class RiskConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    public static final class PositionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    public static final class PlatformLimit {
        @JSONField(name = "limitedTime")
        public int limitedTime;
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    public static class WaterfallParallelConfig {
        public int parallelCount1;
        public int parallelCount2;
        public int parallelCount3;
        public int parallelCount4;
        public int parallelCount5;
    }

    public static class AdReqFreqConfig {
        @JSONField(name = "clientBid")
        public boolean clientBid;
        @JSONField(name = "replaceToMeteor")
        public boolean replaceToMeteor;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        /**
         * ArrayList is declared here rather than List, so the parsed value is always an ArrayList.
         */
        @JSONField(name = "clientBidPlatforms")
        public ArrayList<String> clientBidPlatforms;
        // 不使用换量池填充的广告位id列表
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        // 高eCPM未展示复用状态
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpm> highPriceUnShowRecycleFields;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        /**
         * A Double that is null when absent; unboxing it without a check throws
         * NullPointerException.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "adReqRepeatNotShowConfigList")
        public List<PlatformBidConfig> adReqRepeatNotShowConfigList;
    }

    public static class PositionEcpm {
        @JSONField(name = "positionType")
        public int positionType;
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    public static class PlatformBidConfig {
        @JSONField(name = "platform")
        public String platform;
        @JSONField(name = "limitBid")
        public boolean limitBid;
        @JSONField(name = "adPositionTypeList")
        public List<Integer> adPositionTypeList;
    }

    /**
     * 此配置废弃
     */
    @Deprecated
    public static class PositionTypeLimit {
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;
        @JSONField(name = "platformLimit")
        public String platformLimit;
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        /**
         * Cached results of the two parse methods, filled on the first call that finds a non-null
         * source string.
         */
        private LimitCounts parsedPlatformLimit;
        private Map<Integer, Integer> parsedPositionTypeLimit;

        public boolean isPositionTypeLimitEnabled() {
            long start = System.currentTimeMillis();
            // Any value other than 0 counts as enabled. For example, a status of 2 gives true.
            boolean enabled = positionTypeLimitStatus != STATUS_DISABLED;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727131L) {
                System.out.println(elapsed + "ms)");
            }
            return enabled;
        }

        public Map<Integer, Integer> parsePositionTypeLimit() {
            long start = System.currentTimeMillis();
            if (positionTypeLimit != null) {
                // Parses only once. Later calls return the cached map even if positionTypeLimit
                // has been changed since.
                if (parsedPositionTypeLimit == null) {
                    parsedPositionTypeLimit = JSON.parseObject(
                            positionTypeLimit,
                            new TypeReference<Map<Integer, Integer>>() {
                            }.getType());

                }
                Map<Integer, Integer> result = parsedPositionTypeLimit;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548727131L) {
                    System.out.println(elapsed + "ms)");
                }
                return result;
            }
            // A null source string returns null and leaves the cache untouched.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727131L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        public LimitCounts parsePlatformLimit() {
            long start = System.currentTimeMillis();
            if (platformLimit != null) {
                if (parsedPlatformLimit == null) {
                    // Same caching as the map above: parsed once, then reused regardless of later
                    // changes to platformLimit.
                    parsedPlatformLimit = JSON.parseObject(platformLimit, LimitCounts.class);
                }
                LimitCounts result = parsedPlatformLimit;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548727131L) {
                    System.out.println(elapsed + "ms)");
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727131L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        /**
         * Counts that are absent from the JSON stay 0.
         */
        public static class LimitCounts {
            @JSONField(name = "totalLimit")
            public int totalLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
        }
    }

}
