/*
 * Decodes the strategy-file response in two layers. The response is a DynamicMessage wrapper typed
 * by FILE, and its getters serialize each repeated entry back to bytes and pass them to a
 * hand-written reader. Those readers walk the protobuf wire format tag by tag. They handle nesting
 * by reading a length-delimited field into its own input stream, so every read builds fresh
 * objects and no state is shared.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.CodedInputStream;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Empty;
import com.talratra.guang.adsource.PbMessage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** Auto-strategy file messages: the strategy list the server returns (protobuf messages) and its tables (plain readers). */
public final class AdAutoStrategyFileProto {
    private AdAutoStrategyFileProto() {
    }

    /** The strategy file request: it carries no fields. */
    public static final class AdAutoStrategyFileRequest extends PbMessage<AdAutoStrategyFileRequest> {
        private AdAutoStrategyFileRequest(DynamicMessage m) { super(m); }

        @Override protected AdAutoStrategyFileRequest wrap(DynamicMessage d) { return new AdAutoStrategyFileRequest(d); }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyFileRequest, Builder> {
            Builder() { super(new AdAutoStrategyFileRequest(DynamicMessage.getDefaultInstance(Empty.getDescriptor()))); }
        }
    }

    /** Strategies given inline (flash list) and strategies given by file address (addr list). */
    public static final class AdAutoStrategyFileResponse extends PbMessage<AdAutoStrategyFileResponse> {
        /**
         * The letter after a colon matches how the readers decode the field: s for strings, i for
         * int32 fields, d for doubles, and * where values are collected into a list. The Config,
         * Address, Group and Item fields must keep the numbers the readers switch on, because the
         * getters below reserialize entries and decode them by field number.
         */
        static final Descriptors.FileDescriptor FILE = PbMessage.file("AdAutoStrategyFileProto", "Resp", "flash:*Config addr:*Address",
                "Config", "autoStrategyId:s adPositionType:i adAutoStrategyTables:*Group", "Address", "autoStrategyId:s adPositionType:i url:s",
                "Group", "abscissa:i bidPriceHigh:d bidPriceLow:d autoStrategyDetails:*Item adPlatforms:*s",
                "Item", "ecpmGapHigh:d ecpmGapLow:d ordinate:i probability:d");
        /**
         * A shared response built on the default Resp message, so it carries no flash or addr
         * entries.
         */
        private static final AdAutoStrategyFileResponse DEFAULT = new AdAutoStrategyFileResponse(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Resp")));

        private AdAutoStrategyFileResponse(DynamicMessage m) { super(m); }

        @Override protected AdAutoStrategyFileResponse wrap(DynamicMessage d) { return new AdAutoStrategyFileResponse(d); }

        public static AdAutoStrategyFileResponse getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * A malformed entry surfaces as UncheckedIOException from AdAutoStrategyConfig.read, not
         * as a checked exception.
         */
        public List<AdAutoStrategyConfig> getFlashList() {
            return getList("flash", d -> AdAutoStrategyConfig.read(d.toByteString().newCodedInput()));
        }

        /**
         * Addr entries take the same path, through AutoStrategyAddress.read.
         */
        public List<AutoStrategyAddress> getAddrList() {
            return getList("addr", d -> AutoStrategyAddress.read(d.toByteString().newCodedInput()));
        }
    }

    /**
     * One strategy given inline. Fields start at their defaults (empty id, type 0, no tables), so
     * a field absent from the bytes reads back as that default.
     */
    public static final class AdAutoStrategyConfig {
        private String autoStrategyId = "";
        private int adPositionType;
        private final List<AdAutoStrategyGroup> tables = new ArrayList<>();

        /**
         * Reads until readTag returns 0 at the end of input. tag >>> 3 drops the three wire-type
         * bits, so tag 26 gives field 3, a length-delimited table. A repeated scalar keeps its
         * last value and each table is appended in arrival order. Unknown fields are skipped, and
         * any IOException, including one from a table, comes out as UncheckedIOException.
         */
        static AdAutoStrategyConfig read(CodedInputStream in) {
            AdAutoStrategyConfig c = new AdAutoStrategyConfig();
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (tag >>> 3) {
                        case 1: c.autoStrategyId = in.readStringRequireUtf8(); break;
                        case 2: c.adPositionType = in.readInt32(); break;
                        // The table's bytes get their own stream, so its tags end with the table
                        // instead of running into the config's later fields.
                        case 3: c.tables.add(AdAutoStrategyGroup.read(in.readBytes().newCodedInput())); break;
                        default: in.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return c;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        /**
         * Returns the live list, not a copy, so edits made through it show in later calls.
         */
        public List<AdAutoStrategyGroup> getAdAutoStrategyTablesList() {
            return tables;
        }
    }

    public static final class AutoStrategyAddress {
        private String autoStrategyId = "";
        private int adPositionType;
        private String url = "";

        /**
         * Uses the same loop as AdAutoStrategyConfig.read: field 1 is the id, 2 the position type,
         * 3 the url, and others are skipped.
         */
        static AutoStrategyAddress read(CodedInputStream in) {
            AutoStrategyAddress a = new AutoStrategyAddress();
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (tag >>> 3) {
                        case 1: a.autoStrategyId = in.readStringRequireUtf8(); break;
                        case 2: a.adPositionType = in.readInt32(); break;
                        case 3: a.url = in.readStringRequireUtf8(); break;
                        default: in.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return a;
        }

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

        /**
         * Unlike the top-level readers, it lets IOException through to its caller. Doubles arrive
         * as 64-bit fields; for example, tag 17 is field 2 with wire type 1. Each field 4 adds one
         * cell from its own sub-stream and each field 5 adds one platform, in arrival order.
         */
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

        /**
         * Missing fields stay zero, so a cell without field 4 has probability 0.0. IOException
         * passes up to the caller of AdAutoStrategyGroup.read.
         */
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
