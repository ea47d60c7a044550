// Stand-in for the maker's global-config protobuf beans (no file holds their generated code): the global ad config
// answer AdConfigConverter turns into an AdConfig3 (see PbMessage).
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adsource.PbMessage;

import java.util.List;

public final class GlobalConfigBeanPb {
    static final Descriptors.FileDescriptor FILE = PbMessage.file("GlobalConfigBeanPb",
            "Resp", "appSourceConfig:s userMustang:b projectId:s wiPrice:d newVersionWinPrice:d faPrice:d uploadRate:i uploadMissPosition:*s closePositionList:*s filterEventList:*s bidCacheTime:i positionAdTypeConfigs:*PositionAdTypeConfig impressionLimits:*ImpressionLimitVO adReqFreqConfigDto:AdReqFreqConfigDto basePoolConfigList:*PoolConfig highPoolConfigList:*PoolConfig ip:s ksMediaId:s riskShowEcpm:RiskShowVo bidCacheLimit:i presetStrategyTimeout:i waterfallDropNum:i waterfallParallelNum:WaterfallParallel",
            "RiskShowVo", "riskEcpm:d",
            "ImpressionLimitVO", "adPositionType:s platformLimits:*PlatformLimitVO",
            "PlatformLimitVO", "limitedBidding:b limitedPlatform:s limitedTime:i",
            "WaterfallParallel", "csjParallelNum:i gdtParallelNum:i baiduParallelNum:i ksParallelNum:i elsePlatformParallelNum:i",
            "PlatformAdReqRepeatNotShowConfigDto", "limitBid:b platform:s adPositionTypeList:*i",
            "AdReqFreqConfigDto", "fillSkipRate:i fillAudience:*s freqTime:i freqAdIdCeil:i shareEcpm:d shareStatus:b mergeStatus:b firstUnshowRecycleStatus:i highPriceUnShowRecycleFields:*HighPriceUnShowRecycleField highPriceCacheTime:i highPriceBackendNotify:i highPriceUnshowRecycleStatus:i bidCacheStatus:b unusedSharePoolPositionList:*s clientBid:b adReqRepeatNotShowConfigList:*PlatformAdReqRepeatNotShowConfigDto clientBidPlatforms:*s replaceToMeteor:b",
            "PositionAdTypeConfig", "adType:s expireTime:i overTime:i",
            "HighPriceUnShowRecycleField", "ecpm:d positionType:i",
            "PoolConfig", "adType:i poolId:s positionId:*s");

    private GlobalConfigBeanPb() {}

    static DynamicMessage empty(String name) { return DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName(name)); }

    public static final class Resp extends PbMessage<Resp> {
        private static final Resp DEFAULT = new Resp(empty("Resp"));

        Resp(DynamicMessage m) { super(m); }

        @Override protected Resp wrap(DynamicMessage d) { return new Resp(d); }

        public static Resp getDefaultInstance() { return DEFAULT; }

        public String getAppSourceConfig() { return getString("appSourceConfig"); }
        public boolean getUserMustang() { return (Boolean) get("userMustang"); }
        public String getProjectId() { return getString("projectId"); }
        public double getWiPrice() { return (Double) get("wiPrice"); }
        public double getNewVersionWinPrice() { return (Double) get("newVersionWinPrice"); }
        public double getFaPrice() { return (Double) get("faPrice"); }
        public int getUploadRate() { return (Integer) get("uploadRate"); }
        public ProtocolStringList getUploadMissPositionList_2() { return getStrings("uploadMissPosition"); }
        public ProtocolStringList getClosePositionListList_2() { return getStrings("closePositionList"); }
        public ProtocolStringList getFilterEventListList_2() { return getStrings("filterEventList"); }
        public int getBidCacheTime() { return (Integer) get("bidCacheTime"); }
        public List<PositionAdTypeConfig> getPositionAdTypeConfigsList() { return getList("positionAdTypeConfigs", PositionAdTypeConfig::new); }
        public List<ImpressionLimitVO> getImpressionLimitsList() { return getList("impressionLimits", ImpressionLimitVO::new); }
        public AdReqFreqConfigDto getAdReqFreqConfigDto() { return new AdReqFreqConfigDto((DynamicMessage) get("adReqFreqConfigDto")); }
        public List<PoolConfig> getBasePoolConfigListList() { return getList("basePoolConfigList", PoolConfig::new); }
        public List<PoolConfig> getHighPoolConfigListList() { return getList("highPoolConfigList", PoolConfig::new); }
        public String getIp() { return getString("ip"); }
        public String getKsMediaId() { return getString("ksMediaId"); }
        public RiskShowVo getRiskShowEcpm() { return new RiskShowVo((DynamicMessage) get("riskShowEcpm")); }
        public int getBidCacheLimit() { return (Integer) get("bidCacheLimit"); }
        public int getPresetStrategyTimeout() { return (Integer) get("presetStrategyTimeout"); }
        public int getWaterfallDropNum() { return (Integer) get("waterfallDropNum"); }
        public WaterfallParallel getWaterfallParallelNum() { return new WaterfallParallel((DynamicMessage) get("waterfallParallelNum")); }
    }

    public static final class RiskShowVo extends PbMessage<RiskShowVo> {
        RiskShowVo(DynamicMessage m) { super(m); }

        @Override protected RiskShowVo wrap(DynamicMessage d) { return new RiskShowVo(d); }

        public double getRiskEcpm() { return (Double) get("riskEcpm"); }
    }

    public static final class ImpressionLimitVO extends PbMessage<ImpressionLimitVO> {
        ImpressionLimitVO(DynamicMessage m) { super(m); }

        @Override protected ImpressionLimitVO wrap(DynamicMessage d) { return new ImpressionLimitVO(d); }

        public String getAdPositionType() { return getString("adPositionType"); }
        public List<PlatformLimitVO> getPlatformLimitsList() { return getList("platformLimits", PlatformLimitVO::new); }
    }

    public static final class PlatformLimitVO extends PbMessage<PlatformLimitVO> {
        PlatformLimitVO(DynamicMessage m) { super(m); }

        @Override protected PlatformLimitVO wrap(DynamicMessage d) { return new PlatformLimitVO(d); }

        public boolean getLimitedBidding() { return (Boolean) get("limitedBidding"); }
        public String getLimitedPlatform() { return getString("limitedPlatform"); }
        public int getLimitedTime() { return (Integer) get("limitedTime"); }
    }

    public static final class WaterfallParallel extends PbMessage<WaterfallParallel> {
        WaterfallParallel(DynamicMessage m) { super(m); }

        @Override protected WaterfallParallel wrap(DynamicMessage d) { return new WaterfallParallel(d); }

        public int getCsjParallelNum() { return (Integer) get("csjParallelNum"); }
        public int getGdtParallelNum() { return (Integer) get("gdtParallelNum"); }
        public int getBaiduParallelNum() { return (Integer) get("baiduParallelNum"); }
        public int getKsParallelNum() { return (Integer) get("ksParallelNum"); }
        public int getElsePlatformParallelNum() { return (Integer) get("elsePlatformParallelNum"); }
    }

    public static final class PlatformAdReqRepeatNotShowConfigDto extends PbMessage<PlatformAdReqRepeatNotShowConfigDto> {
        PlatformAdReqRepeatNotShowConfigDto(DynamicMessage m) { super(m); }

        @Override protected PlatformAdReqRepeatNotShowConfigDto wrap(DynamicMessage d) { return new PlatformAdReqRepeatNotShowConfigDto(d); }

        public boolean getLimitBid() { return (Boolean) get("limitBid"); }
        public String getPlatform() { return getString("platform"); }
        @SuppressWarnings("unchecked") public List<Integer> getAdPositionTypeListList() { return (List<Integer>) get("adPositionTypeList"); }
    }

    public static final class AdReqFreqConfigDto extends PbMessage<AdReqFreqConfigDto> {
        AdReqFreqConfigDto(DynamicMessage m) { super(m); }

        @Override protected AdReqFreqConfigDto wrap(DynamicMessage d) { return new AdReqFreqConfigDto(d); }

        public int getUnusedSharePoolPositionListCount() { return getUnusedSharePoolPositionListList_2().size(); }
        public int getFillSkipRate() { return (Integer) get("fillSkipRate"); }
        public ProtocolStringList getFillAudienceList_2() { return getStrings("fillAudience"); }
        public int getFreqTime() { return (Integer) get("freqTime"); }
        public int getFreqAdIdCeil() { return (Integer) get("freqAdIdCeil"); }
        public double getShareEcpm() { return (Double) get("shareEcpm"); }
        public boolean getShareStatus() { return (Boolean) get("shareStatus"); }
        public boolean getMergeStatus() { return (Boolean) get("mergeStatus"); }
        public int getFirstUnshowRecycleStatus() { return (Integer) get("firstUnshowRecycleStatus"); }
        public List<HighPriceUnShowRecycleField> getHighPriceUnShowRecycleFieldsList() { return getList("highPriceUnShowRecycleFields", HighPriceUnShowRecycleField::new); }
        public int getHighPriceCacheTime() { return (Integer) get("highPriceCacheTime"); }
        public int getHighPriceBackendNotify() { return (Integer) get("highPriceBackendNotify"); }
        public int getHighPriceUnshowRecycleStatus() { return (Integer) get("highPriceUnshowRecycleStatus"); }
        public boolean getBidCacheStatus() { return (Boolean) get("bidCacheStatus"); }
        public ProtocolStringList getUnusedSharePoolPositionListList_2() { return getStrings("unusedSharePoolPositionList"); }
        public boolean getClientBid() { return (Boolean) get("clientBid"); }
        public List<PlatformAdReqRepeatNotShowConfigDto> getAdReqRepeatNotShowConfigListList() { return getList("adReqRepeatNotShowConfigList", PlatformAdReqRepeatNotShowConfigDto::new); }
        public ProtocolStringList getClientBidPlatformsList_2() { return getStrings("clientBidPlatforms"); }
        public boolean getReplaceToMeteor() { return (Boolean) get("replaceToMeteor"); }
    }

    public static final class PositionAdTypeConfig extends PbMessage<PositionAdTypeConfig> {
        PositionAdTypeConfig(DynamicMessage m) { super(m); }

        @Override protected PositionAdTypeConfig wrap(DynamicMessage d) { return new PositionAdTypeConfig(d); }

        public String getAdType() { return getString("adType"); }
        public int getExpireTime() { return (Integer) get("expireTime"); }
        public int getOverTime() { return (Integer) get("overTime"); }
    }

    public static final class HighPriceUnShowRecycleField extends PbMessage<HighPriceUnShowRecycleField> {
        HighPriceUnShowRecycleField(DynamicMessage m) { super(m); }

        @Override protected HighPriceUnShowRecycleField wrap(DynamicMessage d) { return new HighPriceUnShowRecycleField(d); }

        public double getEcpm() { return (Double) get("ecpm"); }
        public int getPositionType() { return (Integer) get("positionType"); }
    }

    public static final class PoolConfig extends PbMessage<PoolConfig> {
        PoolConfig(DynamicMessage m) { super(m); }

        @Override protected PoolConfig wrap(DynamicMessage d) { return new PoolConfig(d); }

        public int getAdType() { return (Integer) get("adType"); }
        public String getPoolId() { return getString("poolId"); }
        public ProtocolStringList getPositionIdList_2() { return getStrings("positionId"); }
    }
}
