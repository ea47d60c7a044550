package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Auto-strategy file messages (plain classes): the strategy list the server returns and its tables. */
public final class AdAutoStrategyFileProto {
    private AdAutoStrategyFileProto() {
    }

    public static final class AdAutoStrategyFileRequest {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public AdAutoStrategyFileRequest build() {
                return new AdAutoStrategyFileRequest();
            }
        }
    }

    /** Strategies given inline (flash list) and strategies given by file address (addr list). */
    public static final class AdAutoStrategyFileResponse {
        private static final AdAutoStrategyFileResponse DEFAULT = new AdAutoStrategyFileResponse();
        private final List<AdAutoStrategyConfig> flash = new ArrayList<>();
        private final List<AutoStrategyAddress> addr = new ArrayList<>();

        public static AdAutoStrategyFileResponse getDefaultInstance() {
            return DEFAULT;
        }

        public List<AdAutoStrategyConfig> getFlashList() {
            return flash;
        }

        public List<AutoStrategyAddress> getAddrList() {
            return addr;
        }
    }

    public static final class AdAutoStrategyConfig {
        private String autoStrategyId = "";
        private int adPositionType;
        private final List<AdAutoStrategyGroup> tables = new ArrayList<>();

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public List<AdAutoStrategyGroup> getAdAutoStrategyTablesList() {
            return tables;
        }
    }

    public static final class AutoStrategyAddress {
        private String autoStrategyId = "";
        private int adPositionType;
        private String url = "";

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public String getUrl() {
            return url;
        }
    }

    /** One table: its abscissa, bid-price band, platforms and cells. Wire fields 1-5. */
    public static final class AdAutoStrategyGroup {
        private int abscissa;
        private double bidPriceHigh;
        private double bidPriceLow;
        private final List<AdAutoStrategyItem> details = new ArrayList<>();
        private final List<String> adPlatforms = new ArrayList<>();

        static AdAutoStrategyGroup read(CodedInputStream in) throws IOException {
            AdAutoStrategyGroup g = new AdAutoStrategyGroup();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (tag >>> 3) {
                    case 1: g.abscissa = in.readInt32(); break;
                    case 2: g.bidPriceHigh = in.readDouble(); break;
                    case 3: g.bidPriceLow = in.readDouble(); break;
                    case 4: g.details.add(AdAutoStrategyItem.read(in.readBytes().newCodedInput())); break;
                    case 5: g.adPlatforms.add(in.readStringRequireUtf8()); break;
                    default: in.skipField(tag);
                }
            }
            return g;
        }

        public int getAbscissa() {
            return abscissa;
        }

        public double getBidPriceHigh() {
            return bidPriceHigh;
        }

        public double getBidPriceLow() {
            return bidPriceLow;
        }

        public List<AdAutoStrategyItem> getAutoStrategyDetailsList() {
            return details;
        }

        public List<String> getAdPlatformsList_2() {
            return adPlatforms;
        }
    }

    /** One cell: eCPM gap band, ordinate and probability. Wire fields 1-4. */
    public static final class AdAutoStrategyItem {
        private double ecpmGapHigh;
        private double ecpmGapLow;
        private int ordinate;
        private double probability;

        static AdAutoStrategyItem read(CodedInputStream in) throws IOException {
            AdAutoStrategyItem item = new AdAutoStrategyItem();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (tag >>> 3) {
                    case 1: item.ecpmGapHigh = in.readDouble(); break;
                    case 2: item.ecpmGapLow = in.readDouble(); break;
                    case 3: item.ordinate = in.readInt32(); break;
                    case 4: item.probability = in.readDouble(); break;
                    default: in.skipField(tag);
                }
            }
            return item;
        }

        public double getEcpmGapHigh() {
            return ecpmGapHigh;
        }

        public double getEcpmGapLow() {
            return ecpmGapLow;
        }

        public int getOrdinate() {
            return ordinate;
        }

        public double getProbability() {
            return probability;
        }
    }
}
