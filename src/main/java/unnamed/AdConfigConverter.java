/*
 * Converts protobuf ad-configuration responses into the app's plain config objects:
 * convertGlobalConfig builds an AdConfig3 from a global response, and convertAdConfig builds a
 * PositionConfigBean for one ad position. Both public entry points hand each nested message or
 * repeated field to a private helper that builds one target type, so the object tree is assembled
 * depth-first; for example, convertAdReqFreqConfig calls convertHighPriceRecycleFields and
 * convertRepeatNotShowConfigs. All methods are static, share no state and return null for a null
 * input. Every method also measures its own elapsed time and prints it only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告配置数据模型转换类
 */
public class AdConfigConverter {

    /**
     * Copies scalar fields one-to-one and sends each nested message or repeated field to a helper.
     * The three price values are turned into their decimal text with String.valueOf before being
     * stored.
     */
    public static AdConfig3 convertGlobalConfig(GlobalConfigBeanPb.Resp pbResp) {
        // Start time for the elapsed-time check that runs before each return below; the same
        // pattern appears in every method of this class.
        long methodStartTime = System.currentTimeMillis();
        if (pbResp == null) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            // The null-input path skips all conversion, but the timing check still runs so every
            // return goes through the same reporting step.
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        AdConfig3 config = new AdConfig3();

        config.appSourceConfig = pbResp.getAppSourceConfig();
        config.userMustang = pbResp.getUserMustang();
        config.projectId = pbResp.getProjectId();
        config.wiPrice = String.valueOf(pbResp.getWiPrice());
        config.newVersionWinPrice = String.valueOf(pbResp.getNewVersionWinPrice());
        config.faPrice = String.valueOf(pbResp.getFaPrice());
        config.uploadRate = pbResp.getUploadRate();

        // These three lists, and the pool position ids in convertPoolConfigs, are assigned as the
        // getters return them rather than wrapped in a new ArrayList, so the config holds the very
        // list objects the getters hand back.
        config.uploadMissPositions = pbResp.getUploadMissPositionList_2();
        config.closePositionList = pbResp.getClosePositionListList_2();
        config.filterEventList = pbResp.getFilterEventListList_2();
        config.bidCacheTime = pbResp.getBidCacheTime();

        // The list helpers called here return null only for a null list, so an empty repeated
        // field becomes an empty list in the config.
        config.positionAdTypeConfigs = convertPositionAdTypes(pbResp.getPositionAdTypeConfigsList());
        config.impressionLimits = convertImpressionLimits(pbResp.getImpressionLimitsList());
        config.adReqFreqConfigDto = convertAdReqFreqConfig(pbResp.getAdReqFreqConfigDto());
        config.basePoolConfigList = convertPoolConfigs(pbResp.getBasePoolConfigListList());
        config.highPoolConfigList = convertPoolConfigs(pbResp.getHighPoolConfigListList());

        config.ip = pbResp.getIp();
        config.ksMediaId = pbResp.getKsMediaId();
        // A nested message is converted only when its getter returns non-null; otherwise the
        // config field is set to null.
        config.riskShowEcpm = convertRiskShow(pbResp.getRiskShowEcpm());
        config.bidCacheLimit = pbResp.getBidCacheLimit();
        config.presetStrategyTimeout = pbResp.getPresetStrategyTimeout();
        config.waterfallDropNum = pbResp.getWaterfallDropNum();
        config.waterfallParallelNum = convertWaterfallParallel(pbResp.getWaterfallParallelNum());
        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return config;
    }

    /**
     * Carries over only the risk ecpm value into a new RiskConfig.
     */
    private static AdConfig3.RiskConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo pbRiskShow) {
        long methodStartTime = System.currentTimeMillis();
        if (pbRiskShow == null) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        AdConfig3.RiskConfig riskConfig = new AdConfig3.RiskConfig();
        riskConfig.riskEcpm = pbRiskShow.getRiskEcpm();

        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return riskConfig;
    }

    /**
     * Builds one PositionLimit per input entry, in input order, and converts each entry's platform
     * limits through convertPlatformLimits.
     */
    private static List<AdConfig3.PositionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> pbLimits) {
        long methodStartTime = System.currentTimeMillis();
        if (pbLimits == null) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        List<AdConfig3.PositionLimit> limits = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO pbLimit : pbLimits) {
            AdConfig3.PositionLimit limit = new AdConfig3.PositionLimit();
            limit.adPositionType = pbLimit.getAdPositionType();
            limit.platformLimits = convertPlatformLimits(pbLimit.getPlatformLimitsList());
            limits.add(limit);
        }
        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return limits;
    }

    /**
     * Copies the five per-platform parallel counts into a new WaterfallParallelConfig.
     */
    private static AdConfig3.WaterfallParallelConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel pbWaterfall) {
        long methodStartTime = System.currentTimeMillis();
        if (pbWaterfall == null) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        AdConfig3.WaterfallParallelConfig waterfallParallelConfig = new AdConfig3.WaterfallParallelConfig();
        waterfallParallelConfig.parallelCount1 = pbWaterfall.getCsjParallelNum();
        // This getter fills parallelCount3 and the next one fills parallelCount2, so the count
        // numbering does not follow the order of the getters; keep this pairing when editing.
        waterfallParallelConfig.parallelCount3 = pbWaterfall.getGdtParallelNum();
        waterfallParallelConfig.parallelCount2 = pbWaterfall.getBaiduParallelNum();
        waterfallParallelConfig.parallelCount4 = pbWaterfall.getKsParallelNum();
        waterfallParallelConfig.parallelCount5 = pbWaterfall.getElsePlatformParallelNum();
        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return waterfallParallelConfig;
    }

    /**
     * Unlike the other list helpers, this also returns null for an empty list, so
     * adReqRepeatNotShowConfigList ends up null rather than empty when the response has no
     * entries.
     */
    private static List<AdConfig3.PlatformBidConfig> convertRepeatNotShowConfigs(List<GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto> pbConfigs) {
        long methodStartTime = System.currentTimeMillis();
        if (pbConfigs == null || pbConfigs.size() == 0) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        List<AdConfig3.PlatformBidConfig> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto pbConfig : pbConfigs) {
            AdConfig3.PlatformBidConfig config = new AdConfig3.PlatformBidConfig();
            config.limitBid = pbConfig.getLimitBid();
            config.platform = pbConfig.getPlatform();
            // The position type list is copied into a new ArrayList, so each config gets its own
            // mutable list.
            config.adPositionTypeList = new ArrayList<>(pbConfig.getAdPositionTypeListList());
            configs.add(config);
        }
        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return configs;
    }

    /**
     * Builds one PositionConfigItem from an ad rule. Empty strings and a zero ad style are not
     * set, so the item keeps the defaults of its own fields for them; every other value is set
     * unconditionally, even when it is zero or false.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRule(AdConfigProto.AdConfigResp.AdRuleConfig pbRule) {
        long methodStartTime = System.currentTimeMillis();
        if (pbRule == null) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // TextUtils.isEmpty is true for null or zero-length text, so neither case overwrites the
        // item's adId.
        if (!TextUtils.isEmpty(pbRule.getAdId())) {
            item.setAdId(pbRule.getAdId());
        }
        if (!TextUtils.isEmpty(pbRule.getAdName())) {
            item.setAdName(pbRule.getAdName());
        }
        if (!TextUtils.isEmpty(pbRule.getAdPlatform())) {
            item.setAdPlatform(pbRule.getAdPlatform());
        }
        if (pbRule.getAdStyle() != 0) {
            item.setAdStyle(pbRule.getAdStyle());
        }

        item.setAdType(pbRule.getAdType());
        if (!TextUtils.isEmpty(pbRule.getAdTypeName())) {
            item.setAdTypeName(pbRule.getAdTypeName());
        }

        item.setOpenShare(pbRule.getOpenShare());
        // Field names differ between the two models: outSort becomes priorityS, inSort becomes
        // weightL, and ecpm becomes thirdEcpm.
        item.setPriorityS(pbRule.getOutSort());
        item.setProperty(pbRule.getProperty());
        item.setRevealEcpm(pbRule.getRevealEcpm());
        item.setShakeStatus(pbRule.getShakeStatus());
        item.setThirdEcpm(pbRule.getEcpm());
        item.setUseIcon(pbRule.getUseIcon());
        item.setWeightL(pbRule.getInSort());
        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return item;
    }

    /**
     * Builds one PlatformLimit per input entry, in input order; an empty list gives an empty
     * result, not null.
     */
    private static List<AdConfig3.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> pbLimits) {
        long methodStartTime = System.currentTimeMillis();
        if (pbLimits == null) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        List<AdConfig3.PlatformLimit> limits = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO pbLimit : pbLimits) {
            AdConfig3.PlatformLimit limit = new AdConfig3.PlatformLimit();
            limit.limitedBidding = pbLimit.getLimitedBidding();
            limit.limitedPlatform = pbLimit.getLimitedPlatform();
            limit.limitedTime = pbLimit.getLimitedTime();
            limits.add(limit);
        }

        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return limits;
    }

    /**
     * Builds a PositionConfigBean for one ad position. Optional strings, lists and maps are set
     * only when non-empty, and the module id only when non-zero, so otherwise the bean keeps its
     * defaults. Plain scalars are copied as they are, and the target fill count is raised to at
     * least one.
     */
    public static PositionConfigBean convertAdConfig(AdConfigProto.AdConfigResp pbConfig) {
        long methodStartTime = System.currentTimeMillis();
        if (pbConfig == null) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        PositionConfigBean result = new PositionConfigBean();

        // The rule list is converted only when it has entries, so an empty list in the response
        // leaves adConfig unset instead of setting an empty list. Each element goes through
        // convertAdRule.
        List<AdConfigProto.AdConfigResp.AdRuleConfig> pbConfigsList = pbConfig.getConfigsList();
        if (pbConfigsList != null && pbConfigsList.size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig pbRule : pbConfigsList) {
                configs.add(convertAdRule(pbRule));
            }
            result.setAdConfig(configs);
        }

        result.setAdPositionType(pbConfig.getAdPositionType());
        if (!TextUtils.isEmpty(pbConfig.getAdPositionTypeName())) {
            result.setAdPositionTypeName(pbConfig.getAdPositionTypeName());
        }

        if (!TextUtils.isEmpty(pbConfig.getAdPosName())) {
            result.setAdPosName(pbConfig.getAdPosName());
        }
        // The crowd id feeds both audienceId here and crowdId further down.
        if (!TextUtils.isEmpty(pbConfig.getCrowdId())) {
            result.setAudienceId(pbConfig.getCrowdId());
        }

        // Bid rules use the same AdRuleConfig type and the same convertAdRule path as the regular
        // rules above.
        List<AdConfigProto.AdConfigResp.AdRuleConfig> pbBidConfigsList = pbConfig.getBidConfigsList();
        if (pbBidConfigsList != null && pbBidConfigsList.size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig pbBidRule : pbBidConfigsList) {
                bidConfigs.add(convertAdRule(pbBidRule));
            }
            result.setBidConfigs(bidConfigs);
        }

        // Names change here: cacheAfterShow sets cacheEmptyAutoPush, and priceRatioStatus sets
        // cacheNotEmptyAutoBidding.
        result.setCacheEmptyAutoPush(pbConfig.getCacheAfterShow());
        result.setCacheNotEmptyAutoBidding(pbConfig.getPriceRatioStatus());

        if (!TextUtils.isEmpty(pbConfig.getCpAdPosId())) {
            result.setCpAdPosId(pbConfig.getCpAdPosId());
        }
        result.setAdPosId(pbConfig.getAdPosId());
        if (!TextUtils.isEmpty(pbConfig.getCrowdId())) {
            result.setCrowdId(pbConfig.getCrowdId());
        }
        result.setEnableCache(pbConfig.getSupportCacheStatus());
        result.setEnableCacheHighEcpmAdPool(pbConfig.getHighStatus());
        // The interval time is narrowed to int by this cast before it is stored.
        result.setIntervalTime((int) pbConfig.getIntervalTime());
        // The limit lists are copied into new ArrayLists, so the bean gets list objects distinct
        // from the response's.
        if (pbConfig.getLimitAdIdList_2() != null && pbConfig.getLimitAdIdList_2().size() > 0) {
            result.setLimitAdId(new ArrayList<>(pbConfig.getLimitAdIdList_2()));
        }
        if (pbConfig.getLimitPlatformList_2() != null && pbConfig.getLimitPlatformList_2().size() > 0) {
            result.setLimitPlatform(new ArrayList<>(pbConfig.getLimitPlatformList_2()));
        }
        if (!TextUtils.isEmpty(pbConfig.getLimitStg())) {
            result.setLimitStg(pbConfig.getLimitStg());
        }
        // A module id of 0 is treated as absent; any other value is stored as text, for example 42
        // becomes "42".
        if (pbConfig.getModuleId() != 0) {
            result.setModuleId(String.valueOf(pbConfig.getModuleId()));
        }
        if (!TextUtils.isEmpty(pbConfig.getModuleName())) {
            result.setModuleName(pbConfig.getModuleName());
        }
        result.setMuted(pbConfig.getMuted());
        if (!TextUtils.isEmpty(pbConfig.getStgId())) {
            result.setStgId(pbConfig.getStgId());
        }
        if (!TextUtils.isEmpty(pbConfig.getStgName())) {
            result.setStgName(pbConfig.getStgName());
        }
        result.setUsePreStg(pbConfig.getUsePreStg());
        if (!TextUtils.isEmpty(pbConfig.getVrAdPosId())) {
            result.setVAdPosId(pbConfig.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(pbConfig.getVrAdPosName())) {
            result.setVadPosName(pbConfig.getVrAdPosName());
        }
        result.setAlgStrategy(pbConfig.getAlgStrategy());

        // The predicted ecpm map is copied into a new HashMap, and only when it has at least one
        // entry.
        if (pbConfig.getPredictEcpmMapMap() != null && pbConfig.getPredictEcpmMapCount() > 0) {
            result.setPredictEcpmMap(new HashMap<>(pbConfig.getPredictEcpmMapMap()));
        }

        result.setPredictId(pbConfig.getPredictId());

        // Clamped to a minimum of 1: a configured 0 or -2 becomes 1, while 3 stays 3.
        int fillAdTargetNumConfig = pbConfig.getFillAdTargetNum();
        result.setFillAdTargetNum(Math.max(1, fillAdTargetNumConfig));

        result.setBidEcpmLimit(pbConfig.getBidShowTargetEcpm());
        // strategyAudienceType maps to autoStrategyType here, and realTimeBidType below maps to
        // bidStrategyType.
        result.setAutoStrategyType(pbConfig.getStrategyAudienceType());
        result.setAutoStrategyId(pbConfig.getAutoStrategyId());

        result.setIp(pbConfig.getIp());

        result.setBidStrategyType(pbConfig.getRealTimeBidType());

        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    /**
     * Converts the request-frequency settings and delegates the high-price recycle fields and the
     * repeat-not-show list to their helpers. Most list fields are copied into new ArrayLists, so
     * the config does not hold the response's lists.
     */
    private static AdConfig3.AdReqFreqConfig convertAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto pbConfig) {
        long methodStartTime = System.currentTimeMillis();
        if (pbConfig == null) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        AdConfig3.AdReqFreqConfig config = new AdConfig3.AdReqFreqConfig();
        config.fillSkipRate = pbConfig.getFillSkipRate();
        config.fillAudience = new ArrayList<>(pbConfig.getFillAudienceList_2());
        config.freqTime = pbConfig.getFreqTime();
        config.freqAdIdCeil = pbConfig.getFreqAdIdCeil();
        config.shareEcpm = pbConfig.getShareEcpm();
        config.shareStatus = pbConfig.getShareStatus();
        config.mergeStatus = pbConfig.getMergeStatus();
        config.firstUnshowRecycleStatus = pbConfig.getFirstUnshowRecycleStatus();
        config.highPriceUnShowRecycleFields = convertHighPriceRecycleFields(pbConfig.getHighPriceUnShowRecycleFieldsList());
        config.highPriceCacheTime = pbConfig.getHighPriceCacheTime();
        config.highPriceBackendNotify = pbConfig.getHighPriceBackendNotify();
        config.highPriceUnshowRecycleStatus = pbConfig.getHighPriceUnshowRecycleStatus();
        config.bidCacheStatus = pbConfig.getBidCacheStatus();
        // The unused share-pool list is assigned only when the response has entries, so with none
        // the field keeps whatever AdConfig3.AdReqFreqConfig gives it by default.
        if (pbConfig.getUnusedSharePoolPositionListCount() > 0) {
            config.unusedSharePoolPositionList = new ArrayList<>(pbConfig.getUnusedSharePoolPositionListList_2());
        }
        config.clientBid = pbConfig.getClientBid();
        // This can be null even for a present but empty list, because convertRepeatNotShowConfigs
        // returns null for empty input.
        config.adReqRepeatNotShowConfigList = convertRepeatNotShowConfigs(pbConfig.getAdReqRepeatNotShowConfigListList());
        config.clientBidPlatforms = new ArrayList<>(pbConfig.getClientBidPlatformsList_2());
        config.replaceToMeteor = pbConfig.getReplaceToMeteor();
        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return config;
    }

    /**
     * Produces one ExpireConfig per entry, starting from createDefault() so that missing or
     * non-positive times fall back to its values.
     */
    private static List<AdConfig3.ExpireConfig> convertPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> pbConfigs) {
        long methodStartTime = System.currentTimeMillis();
        if (pbConfigs == null) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        List<AdConfig3.ExpireConfig> types = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig pbConfig : pbConfigs) {
            AdConfig3.ExpireConfig config = AdConfig3.ExpireConfig.createDefault();

            // The ad type arrives as text and must parse as an int; for example "12" gives 12. A
            // value such as "" or "abc" throws, which aborts the whole list and also
            // convertGlobalConfig.
            try {
                config.adType = Integer.parseInt(pbConfig.getAdType());
            } catch (NumberFormatException e) {
                // The parse error is wrapped in an unchecked RuntimeException, and the
                // elapsed-time check still runs before the rethrow, as it does on a normal return.
                RuntimeException exception = new RuntimeException(e);
                long costTime = System.currentTimeMillis() - methodStartTime;
                if (costTime > 1763548726906L) {
                    System.out.println(costTime + "ms)");
                }
                throw exception;
            }

            // Only a positive value overrides the default; 0 or a negative time leaves the value
            // from createDefault().
            if (pbConfig.getExpireTime() > 0) {
                config.expireTime = pbConfig.getExpireTime();
            }

            if (pbConfig.getOverTime() > 0) {
                config.overTime = pbConfig.getOverTime();
            }

            types.add(config);
        }
        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return types;
    }

    /**
     * Builds one PositionEcpm per entry, pairing its ecpm with its position type, in input order.
     */
    private static List<AdConfig3.PositionEcpm> convertHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> pbFields) {
        long methodStartTime = System.currentTimeMillis();
        if (pbFields == null) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        List<AdConfig3.PositionEcpm> fields = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField pbField : pbFields) {
            AdConfig3.PositionEcpm field = new AdConfig3.PositionEcpm();
            field.ecpm = pbField.getEcpm();
            field.positionType = pbField.getPositionType();
            fields.add(field);
        }
        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return fields;
    }

    /**
     * Builds one PoolConfig per entry; both the base and the high pool lists of the global config
     * go through this helper.
     */
    private static List<AdConfig3.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> pbConfigs) {
        long methodStartTime = System.currentTimeMillis();
        if (pbConfigs == null) {
            long costTime = System.currentTimeMillis() - methodStartTime;
            if (costTime > 1763548726906L) {
                System.out.println(costTime + "ms)");
            }
            return null;
        }

        List<AdConfig3.PoolConfig> poolBaseBeans = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig pbConfig : pbConfigs) {
            AdConfig3.PoolConfig poolBaseBean = new AdConfig3.PoolConfig();
            poolBaseBean.adType = pbConfig.getAdType();
            poolBaseBean.poolId = pbConfig.getPoolId();
            poolBaseBean.positionIds = pbConfig.getPositionIdList_2();
            poolBaseBeans.add(poolBaseBean);
        }
        long costTime = System.currentTimeMillis() - methodStartTime;
        if (costTime > 1763548726906L) {
            System.out.println(costTime + "ms)");
        }
        return poolBaseBeans;
    }
}
