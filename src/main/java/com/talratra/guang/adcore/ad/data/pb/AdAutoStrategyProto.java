/*
 * Reads strategies as stored in strategy files or as returned by the server. getAdAutoStrategyList
 * reserializes each adAutoStrategy entry and decodes it with AdAutoStrategy.parseFrom. parseFrom
 * reuses AdAutoStrategyFileProto.AdAutoStrategyGroup.read for the tables, so both files decode
 * tables identically.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.CodedInputStream;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Empty;
import com.talratra.guang.adsource.PbMessage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Auto-strategy messages: one strategy as stored in a strategy file (a plain reader), and its request/response (protobuf messages). */
public final class AdAutoStrategyProto {
    private AdAutoStrategyProto() {
    }

    /** One strategy: id, position type and tables. Wire fields 1-3. */
    public static final class AdAutoStrategy {
        private String autoStrategyId = "";
        private int adPositionType;
        private final List<AdAutoStrategyFileProto.AdAutoStrategyGroup> tables = new ArrayList<>();

        /**
         * Reads until readTag returns 0 at the end of the stream, so one call consumes the whole
         * InputStream and leaves closing it to the caller. tag >>> 3 gives the field number; for
         * example, tag 10 is field 1, the id. Unknown fields are skipped and IOException is thrown
         * on.
         */
        public static AdAutoStrategy parseFrom(InputStream input) throws IOException {
            CodedInputStream in = CodedInputStream.newInstance(input);
            AdAutoStrategy s = new AdAutoStrategy();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (tag >>> 3) {
                    case 1: s.autoStrategyId = in.readStringRequireUtf8(); break;
                    case 2: s.adPositionType = in.readInt32(); break;
                    // Each table is read from its own sub-stream so its tags end with the table,
                    // and tables keep their arrival order.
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

        /**
         * Returns the live list, not a copy.
         */
        public List<AdAutoStrategyFileProto.AdAutoStrategyGroup> getAdAutoStrategyTablesList() {
            return tables;
        }
    }

    /** The strategy request: it carries no fields. */
    public static final class AdAutoStrategyRequest extends PbMessage<AdAutoStrategyRequest> {
        private AdAutoStrategyRequest(DynamicMessage m) { super(m); }

        @Override protected AdAutoStrategyRequest wrap(DynamicMessage d) { return new AdAutoStrategyRequest(d); }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyRequest, Builder> {
            /**
             * Built on the default instance of google.protobuf.Empty, whose descriptor declares no
             * fields.
             */
            Builder() { super(new AdAutoStrategyRequest(DynamicMessage.getDefaultInstance(Empty.getDescriptor()))); }
        }
    }

    /** The strategies the server returns, each read as an AdAutoStrategy (wire fields as AdAutoStrategy.parseFrom reads them). */
    public static final class AdAutoStrategyResponse extends PbMessage<AdAutoStrategyResponse> {
        /**
         * Strategy's fields must keep the numbers parseFrom switches on (1 id, 2 position type, 3
         * tables), and Group and Item must match the readers in AdAutoStrategyFileProto.
         */
        static final Descriptors.FileDescriptor FILE = PbMessage.file("AdAutoStrategyProto", "Resp", "adAutoStrategy:*Strategy",
                "Strategy", "autoStrategyId:s adPositionType:i adAutoStrategyTables:*Group",
                "Group", "abscissa:i bidPriceHigh:d bidPriceLow:d autoStrategyDetails:*Item adPlatforms:*s",
                "Item", "ecpmGapHigh:d ecpmGapLow:d ordinate:i probability:d");
        private static final AdAutoStrategyResponse DEFAULT = new AdAutoStrategyResponse(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Resp")));

        private AdAutoStrategyResponse(DynamicMessage m) { super(m); }

        @Override protected AdAutoStrategyResponse wrap(DynamicMessage d) { return new AdAutoStrategyResponse(d); }

        public static AdAutoStrategyResponse getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Each entry is turned into bytes and an InputStream for parseFrom. The lambda can't throw
         * a checked exception, so IOException is rethrown unchecked.
         */
        public List<AdAutoStrategy> getAdAutoStrategyList() {
            return getList("adAutoStrategy", d -> {
                try {
                    return AdAutoStrategy.parseFrom(d.toByteString().newInput());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
