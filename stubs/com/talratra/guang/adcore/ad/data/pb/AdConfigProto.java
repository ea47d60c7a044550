// Stand-in for the maker's ad-config protobuf beans (no file holds their generated code): the position-config
// request AdConfigFetcher sends and the answer AdConfigConverter reads, with its ad rules (see PbMessage; a proto map
// is its repeated key/value entries, as protobuf writes maps). The preset strategies of AdPresetStrategyProto are
// messages of this file too, as they hold an AdConfigResp.
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adsource.PbMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdConfigProto {
    static final Descriptors.FileDescriptor FILE = PbMessage.file("AdConfigProto",
            "DoubleEntry", "key:s value:d",
            "StringEntry", "key:s value:s",
            "AdConfigRequest", "position:s sessionId:s realtimeBid:b networkType:s operationCount:i realTimeBidType:i preStgId:s bidSupport:b stgType:i cachePrice:d maxBidEcpmMap:*DoubleEntry customTagMap:*StringEntry firstAdPositionType:i firstSessionId:s firstAdPosId:i",
            "AdRuleConfig", "adId:s adName:s adPlatform:s adStyle:i adType:i adTypeName:s openShare:b outSort:i property:s revealEcpm:b shakeStatus:i ecpm:d useIcon:b inSort:l",
            "AdConfigResp", "configs:*AdRuleConfig bidConfigs:*AdRuleConfig predictEcpmMap:*DoubleEntry adPositionType:i adPositionTypeName:s adPosName:s crowdId:s cacheAfterShow:b priceRatioStatus:b cpAdPosId:s adPosId:s supportCacheStatus:b highStatus:b intervalTime:l limitAdId:*s limitPlatform:*s limitStg:s moduleId:i moduleName:s muted:b stgId:s stgName:s usePreStg:b vrAdPosId:s vrAdPosName:s algStrategy:b predictId:s fillAdTargetNum:i bidShowTargetEcpm:d strategyAudienceType:i autoStrategyId:s ip:s realTimeBidType:i",
            "PersetStrategy", "adConfig:AdConfigResp adPositionIdList:*s adPositionType:i adPositionTypeName:s",
            "PresetStrategyData", "data:*PersetStrategy");

    private AdConfigProto() {}

    static DynamicMessage empty(String name) { return DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName(name)); }

    static DynamicMessage entry(String type, String key, Object value) {
        Descriptors.Descriptor d = FILE.findMessageTypeByName(type);
        return DynamicMessage.newBuilder(d).setField(d.findFieldByName("key"), key).setField(d.findFieldByName("value"), value).build();
    }

    public static final class AdConfigRequest extends PbMessage<AdConfigRequest> {
        private static final AdConfigRequest DEFAULT = new AdConfigRequest(empty("AdConfigRequest"));

        AdConfigRequest(DynamicMessage m) { super(m); }

        @Override protected AdConfigRequest wrap(DynamicMessage d) { return new AdConfigRequest(d); }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<AdConfigRequest, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setPosition(String v) { return set("position", v); }
            public Builder setSessionId(String v) { return set("sessionId", v); }
            public Builder setRealtimeBid(boolean v) { return set("realtimeBid", v); }
            public Builder setNetworkType(String v) { return set("networkType", v); }
            public Builder setOperationCount(int v) { return set("operationCount", v); }
            public Builder setRealTimeBidType(int v) { return set("realTimeBidType", v); }
            public Builder setPreStgId(String v) { return set("preStgId", v); }
            public Builder setBidSupport(boolean v) { return set("bidSupport", v); }
            public Builder setStgType(int v) { return set("stgType", v); }
            public Builder setCachePrice(double v) { return set("cachePrice", v); }
            public Builder setFirstAdPositionType(int v) { return set("firstAdPositionType", v); }
            public Builder setFirstSessionId(String v) { return set("firstSessionId", v); }
            public Builder setFirstAdPosId(int v) { return set("firstAdPosId", v); }

            public Builder putAllMaxBidEcpmMap(Map<String, Double> values) {
                // Each call appends key/value entries, so a key put twice is sent twice, where a
                // generated protobuf map builder keeps one value per key; readers that follow
                // protobuf map rules, including getPredictEcpmMapMap here, keep the last.
                for (Map.Entry<String, Double> e : values.entrySet()) add("maxBidEcpmMap", entry("DoubleEntry", e.getKey(), e.getValue()));
                return this;
            }

            public Builder putAllCustomTagMap(Map<String, String> values) {
                for (Map.Entry<String, String> e : values.entrySet()) add("customTagMap", entry("StringEntry", e.getKey(), e.getValue()));
                return this;
            }
        }
    }

    public static final class AdConfigResp extends PbMessage<AdConfigResp> {
        private static final AdConfigResp DEFAULT = new AdConfigResp(empty("AdConfigResp"));

        AdConfigResp(DynamicMessage m) { super(m); }

        @Override protected AdConfigResp wrap(DynamicMessage d) { return new AdConfigResp(d); }

        public static AdConfigResp getDefaultInstance() { return DEFAULT; }

        public List<AdRuleConfig> getConfigsList() { return getList("configs", AdRuleConfig::new); }
        public List<AdRuleConfig> getBidConfigsList() { return getList("bidConfigs", AdRuleConfig::new); }

        public Map<String, Double> getPredictEcpmMapMap() {
            // The map is a new modifiable HashMap, so edits to it never reach the message, unlike
            // a generated map getter, which returns an unmodifiable map; a key repeated in the
            // entries keeps its last value, as protobuf map parsing does.
            Map<String, Double> map = new HashMap<>();
            for (DynamicMessage e : getList("predictEcpmMap", d -> d)) {
                map.put((String) e.getField(e.getDescriptorForType().findFieldByName("key")), (Double) e.getField(e.getDescriptorForType().findFieldByName("value")));
            }
            return map;
        }

        public int getPredictEcpmMapCount() { return getPredictEcpmMapMap().size(); }
        public int getAdPositionType() { return (Integer) get("adPositionType"); }
        public String getAdPositionTypeName() { return getString("adPositionTypeName"); }
        public String getAdPosName() { return getString("adPosName"); }
        public String getCrowdId() { return getString("crowdId"); }
        public boolean getCacheAfterShow() { return (Boolean) get("cacheAfterShow"); }
        public boolean getPriceRatioStatus() { return (Boolean) get("priceRatioStatus"); }
        public String getCpAdPosId() { return getString("cpAdPosId"); }
        public String getAdPosId() { return getString("adPosId"); }
        public boolean getSupportCacheStatus() { return (Boolean) get("supportCacheStatus"); }
        public boolean getHighStatus() { return (Boolean) get("highStatus"); }
        public long getIntervalTime() { return (Long) get("intervalTime"); }
        public ProtocolStringList getLimitAdIdList_2() { return getStrings("limitAdId"); }
        public ProtocolStringList getLimitPlatformList_2() { return getStrings("limitPlatform"); }
        public String getLimitStg() { return getString("limitStg"); }
        public int getModuleId() { return (Integer) get("moduleId"); }
        public String getModuleName() { return getString("moduleName"); }
        public boolean getMuted() { return (Boolean) get("muted"); }
        public String getStgId() { return getString("stgId"); }
        public String getStgName() { return getString("stgName"); }
        public boolean getUsePreStg() { return (Boolean) get("usePreStg"); }
        public String getVrAdPosId() { return getString("vrAdPosId"); }
        public String getVrAdPosName() { return getString("vrAdPosName"); }
        public boolean getAlgStrategy() { return (Boolean) get("algStrategy"); }
        public String getPredictId() { return getString("predictId"); }
        public int getFillAdTargetNum() { return (Integer) get("fillAdTargetNum"); }
        public double getBidShowTargetEcpm() { return (Double) get("bidShowTargetEcpm"); }
        public int getStrategyAudienceType() { return (Integer) get("strategyAudienceType"); }
        public String getAutoStrategyId() { return getString("autoStrategyId"); }
        public String getIp() { return getString("ip"); }
        public int getRealTimeBidType() { return (Integer) get("realTimeBidType"); }

        public static final class AdRuleConfig extends PbMessage<AdRuleConfig> {
            AdRuleConfig(DynamicMessage m) { super(m); }

            @Override protected AdRuleConfig wrap(DynamicMessage d) { return new AdRuleConfig(d); }

            public String getAdId() { return getString("adId"); }
            public String getAdName() { return getString("adName"); }
            public String getAdPlatform() { return getString("adPlatform"); }
            public int getAdStyle() { return (Integer) get("adStyle"); }
            public int getAdType() { return (Integer) get("adType"); }
            public String getAdTypeName() { return getString("adTypeName"); }
            public boolean getOpenShare() { return (Boolean) get("openShare"); }
            public int getOutSort() { return (Integer) get("outSort"); }
            public String getProperty() { return getString("property"); }
            public boolean getRevealEcpm() { return (Boolean) get("revealEcpm"); }
            public int getShakeStatus() { return (Integer) get("shakeStatus"); }
            public double getEcpm() { return (Double) get("ecpm"); }
            public boolean getUseIcon() { return (Boolean) get("useIcon"); }
            public long getInSort() { return (Long) get("inSort"); }
        }
    }
}
