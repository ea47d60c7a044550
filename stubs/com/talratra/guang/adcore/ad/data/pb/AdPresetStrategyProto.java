// Stand-in for the maker's preset-strategy protobuf beans (no file holds their generated code): the preset
// strategies AdPresetStrategyCache reads from its asset or cache file, each a position's AdConfigResp with the
// position ids it serves (see PbMessage; the messages are declared in AdConfigProto's descriptor).
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adsource.PbMessage;

import java.util.List;

public final class AdPresetStrategyProto {
    private AdPresetStrategyProto() {}

    public static final class PresetStrategyData extends PbMessage<PresetStrategyData> {
        private static final PresetStrategyData DEFAULT = new PresetStrategyData(AdConfigProto.empty("PresetStrategyData"));

        PresetStrategyData(DynamicMessage m) { super(m); }

        @Override protected PresetStrategyData wrap(DynamicMessage d) { return new PresetStrategyData(d); }

        public static PresetStrategyData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return DEFAULT.getParserForType().parseFrom(data);
        }

        public List<PersetStrategy> getDataList() { return getList("data", PersetStrategy::new); }

        public int getDataCount() { return getDataList().size(); }

        public PersetStrategy getData(int index) { return getDataList().get(index); }
    }

    public static final class PersetStrategy extends PbMessage<PersetStrategy> {
        PersetStrategy(DynamicMessage m) { super(m); }

        @Override protected PersetStrategy wrap(DynamicMessage d) { return new PersetStrategy(d); }

        public AdConfigProto.AdConfigResp getAdConfig() { return new AdConfigProto.AdConfigResp((DynamicMessage) get("adConfig")); }

        public ProtocolStringList getAdPositionIdListList_2() { return getStrings("adPositionIdList"); }

        public int getAdPositionType() { return (Integer) get("adPositionType"); }

        public String getAdPositionTypeName() { return getString("adPositionTypeName"); }
    }
}
