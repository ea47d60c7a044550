// Stand-in for the maker's CSJ server-side bidding protobuf beans (no file holds their generated code): the
// request BiddingManager sends and the response BidAdLoader reads (see PbMessage).
package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adsource.PbMessage;

public final class CSJS2SBiddingBean {
    static final Descriptors.FileDescriptor FILE = PbMessage.file("CSJS2SBiddingBean", "Req", "token:s positionId:s codeId:s timeout:i adCount:i price:l", "Resp", "statusCode:i adm:s price:d winNoticeUrl:*s lossNoticeUrl:*s desc:s");

    private CSJS2SBiddingBean() {}

    static DynamicMessage empty(String name) { return DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName(name)); }

    public static final class Req extends PbMessage<Req> {
        private static final Req DEFAULT = new Req(empty("Req"));

        Req(DynamicMessage m) { super(m); }

        @Override protected Req wrap(DynamicMessage d) { return new Req(d); }


        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<Req, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setToken(String v) { return set("token", v); }
            public Builder setPositionId(String v) { return set("positionId", v); }
            public Builder setCodeId(String v) { return set("codeId", v); }
            public Builder setTimeout(int v) { return set("timeout", v); }
            public Builder setAdCount(int v) { return set("adCount", v); }
            public Builder setPrice(long v) { return set("price", v); }
        }
    }

    public static final class Resp extends PbMessage<Resp> {
        private static final Resp DEFAULT = new Resp(empty("Resp"));

        Resp(DynamicMessage m) { super(m); }

        @Override protected Resp wrap(DynamicMessage d) { return new Resp(d); }

        public static Resp getDefaultInstance() { return DEFAULT; }

        public int getStatusCode() { return (Integer) get("statusCode"); }

        public String getAdm() { return getString("adm"); }

        public double getPrice() { return (Double) get("price"); }

        public String getDesc() { return getString("desc"); }

        public ProtocolStringList getWinNoticeUrlList_2() { return getStrings("winNoticeUrl"); }

        public ProtocolStringList getLossNoticeUrlList_2() { return getStrings("lossNoticeUrl"); }
    }
}
