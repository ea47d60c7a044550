package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Auto-strategy messages (plain classes): one strategy as stored in a strategy file, and its request/response. */
public final class AdAutoStrategyProto {
    private AdAutoStrategyProto() {
    }

    /** One strategy: id, position type and tables. Wire fields 1-3. */
    public static final class AdAutoStrategy {
        private String autoStrategyId = "";
        private int adPositionType;
        private final List<AdAutoStrategyFileProto.AdAutoStrategyGroup> tables = new ArrayList<>();

        public static AdAutoStrategy parseFrom(InputStream input) throws IOException {
            CodedInputStream in = CodedInputStream.newInstance(input);
            AdAutoStrategy s = new AdAutoStrategy();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (tag >>> 3) {
                    case 1: s.autoStrategyId = in.readStringRequireUtf8(); break;
                    case 2: s.adPositionType = in.readInt32(); break;
                    case 3: s.tables.add(AdAutoStrategyFileProto.AdAutoStrategyGroup.read(in.readBytes().newCodedInput())); break;
                    default: in.skipField(tag);
                }
            }
            return s;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public List<AdAutoStrategyFileProto.AdAutoStrategyGroup> getAdAutoStrategyTablesList() {
            return tables;
        }
    }

    public static final class AdAutoStrategyRequest {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public AdAutoStrategyRequest build() {
                return new AdAutoStrategyRequest();
            }
        }
    }

    public static final class AdAutoStrategyResponse {
        private static final AdAutoStrategyResponse DEFAULT = new AdAutoStrategyResponse();
        private final List<AdAutoStrategy> strategies = new ArrayList<>();

        public static AdAutoStrategyResponse getDefaultInstance() {
            return DEFAULT;
        }

        public List<AdAutoStrategy> getAdAutoStrategyList() {
            return strategies;
        }
    }
}
