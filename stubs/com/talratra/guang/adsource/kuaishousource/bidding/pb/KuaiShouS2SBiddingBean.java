// Stand-in for the maker's Kuaishou server-side bidding protobuf beans (no file holds their generated code): the
// request BiddingClient sends, and the answer (Kuaishou's own bid list) KsBidRewardAdapter reads (see PbMessage).
package com.talratra.guang.adsource.kuaishousource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.adsource.PbMessage;

import java.util.List;

public final class KuaiShouS2SBiddingBean {
    static final Descriptors.FileDescriptor FILE = PbMessage.file("KuaiShouS2SBiddingBean",
            "AdImpInfo", "posId:l",
            "Req", "sdkToken:s sessionId:s adImpInfo:*AdImpInfo",
            "AdBids", "creativeId:l ecpm:l bidEcpm:l winNoticeUrl:s lossNoticeUrl:s",
            "KsOriginResponse", "result:l errorMsg:s llsid:l egid:s cookie:s impAdInfo:s extra:s adBids:*AdBids",
            "Resp", "requestId:s ksOriginResponse:KsOriginResponse");

    private KuaiShouS2SBiddingBean() {}

    static DynamicMessage empty(String name) { return DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName(name)); }

    public static final class AdImpInfo extends PbMessage<AdImpInfo> {
        private static final AdImpInfo DEFAULT = new AdImpInfo(empty("AdImpInfo"));

        AdImpInfo(DynamicMessage m) { super(m); }

        @Override protected AdImpInfo wrap(DynamicMessage d) { return new AdImpInfo(d); }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<AdImpInfo, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setPosId(long v) { return set("posId", v); }
        }
    }

    public static final class Req extends PbMessage<Req> {
        private static final Req DEFAULT = new Req(empty("Req"));

        Req(DynamicMessage m) { super(m); }

        @Override protected Req wrap(DynamicMessage d) { return new Req(d); }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<Req, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setSdkToken(String v) { return set("sdkToken", v); }
            public Builder setSessionId(String v) { return set("sessionId", v); }
            public Builder addAdImpInfo(AdImpInfo v) { return add("adImpInfo", v); }
        }
    }

    public static final class AdBids extends PbMessage<AdBids> {
        private static final AdBids DEFAULT = new AdBids(empty("AdBids"));

        AdBids(DynamicMessage m) { super(m); }

        @Override protected AdBids wrap(DynamicMessage d) { return new AdBids(d); }

        public long getEcpm() { return (Long) get("ecpm"); }
        public long getBidEcpm() { return (Long) get("bidEcpm"); }
        public String getWinNoticeUrl() { return getString("winNoticeUrl"); }
        public String getLossNoticeUrl() { return getString("lossNoticeUrl"); }

        public static Builder newBuilder() { return new Builder(); }

        @Override public Builder toBuilder() { return new Builder().mergeFrom(this); }

        public static final class Builder extends PbMessage.Builder<AdBids, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setCreativeId(long v) { return set("creativeId", v); }
            public Builder setEcpm(long v) { return set("ecpm", v); }
            public Builder setBidEcpm(long v) { return set("bidEcpm", v); }
            public Builder setWinNoticeUrl(String v) { return set("winNoticeUrl", v); }
            public Builder setLossNoticeUrl(String v) { return set("lossNoticeUrl", v); }
        }
    }

    public static final class KsOriginResponse extends PbMessage<KsOriginResponse> {
        private static final KsOriginResponse DEFAULT = new KsOriginResponse(empty("KsOriginResponse"));

        KsOriginResponse(DynamicMessage m) { super(m); }

        @Override protected KsOriginResponse wrap(DynamicMessage d) { return new KsOriginResponse(d); }

        public long getResult() { return (Long) get("result"); }
        public String getErrorMsg() { return getString("errorMsg"); }
        public List<AdBids> getAdBidsList() { return getList("adBids", AdBids::new); }
        public AdBids getAdBids(int index) { return getAdBidsList().get(index); }

        public static Builder newBuilder() { return new Builder(); }

        @Override public Builder toBuilder() { return new Builder().mergeFrom(this); }

        public static final class Builder extends PbMessage.Builder<KsOriginResponse, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setResult(long v) { return set("result", v); }
            public Builder setErrorMsg(String v) { return set("errorMsg", v); }
            public Builder setLlsid(long v) { return set("llsid", v); }
            public Builder setEgid(String v) { return set("egid", v); }
            public Builder setCookie(String v) { return set("cookie", v); }
            public Builder setImpAdInfo(String v) { return set("impAdInfo", v); }
            public Builder setExtra(String v) { return set("extra", v); }
            public Builder addAdBids(AdBids v) { return add("adBids", v); }
            public Builder setAdBids(int index, AdBids v) {
                return setRepeatedField(getDescriptorForType().findFieldByName("adBids"), index, v);
            }
        }
    }

    public static final class Resp extends PbMessage<Resp> {
        private static final Resp DEFAULT = new Resp(empty("Resp"));

        Resp(DynamicMessage m) { super(m); }

        @Override protected Resp wrap(DynamicMessage d) { return new Resp(d); }

        public static Resp getDefaultInstance() { return DEFAULT; }

        public KsOriginResponse getKsOriginResponse() { return new KsOriginResponse((DynamicMessage) get("ksOriginResponse")); }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<Resp, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setRequestId(String v) { return set("requestId", v); }
            public Builder setKsOriginResponse(KsOriginResponse v) { return set("ksOriginResponse", v); }
        }
    }
}
