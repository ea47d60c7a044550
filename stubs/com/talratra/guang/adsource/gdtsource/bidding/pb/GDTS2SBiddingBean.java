// Stand-in for the maker's GDT server-side bidding protobuf beans (no file holds their generated code): the
// request and response messages with the fields GdtBiddingClient and GdtRewardVideoAd use (see PbMessage).
package com.talratra.guang.adsource.gdtsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.adsource.PbMessage;

import java.util.List;

public final class GDTS2SBiddingBean {
    static final Descriptors.FileDescriptor FILE = PbMessage.file("GDTS2SBiddingBean", "Req", "ext:Ext app:App imp:*Imp sessionId:s device:Device", "Ext", "buyerId:s wxInstalled:b opensdkVer:s sdkInfo:s", "App", "id:s bundle:s name:s", "Imp", "bidfloorcur:s tagid:s video:Video", "Video", "h:i w:i", "Device", "ua:s h:i w:i connectiontype:i ifa:s make:s model:s osv:s os:s devicetype:s language:s geo:Geo ext:DeviceExt", "Geo", "country:s", "DeviceExt", "oaid:s androidId:s", "Resp", "id:s bidid:s cur:s token:s nbr:s seatbid:*SeatBid", "SeatBid", "seat:s bid:*Bid", "Bid", "price:d lurl:s nurl:s id:s impid:s cid:s crid:s bundle:s h:i w:i");

    private GDTS2SBiddingBean() {}

    static DynamicMessage empty(String name) { return DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName(name)); }

    public static final class Req extends PbMessage<Req> {
        private static final Req DEFAULT = new Req(empty("Req"));

        Req(DynamicMessage m) { super(m); }

        @Override protected Req wrap(DynamicMessage d) { return new Req(d); }


        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<Req, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setExt(Ext v) { return set("ext", v); }
            public Builder setApp(App v) { return set("app", v); }
            public Builder addImp(Imp v) { return add("imp", v); }
            public Builder setSessionId(String v) { return set("sessionId", v); }
            public Builder setDevice(Device v) { return set("device", v); }
        }
    }

    public static final class Ext extends PbMessage<Ext> {
        private static final Ext DEFAULT = new Ext(empty("Ext"));

        Ext(DynamicMessage m) { super(m); }

        @Override protected Ext wrap(DynamicMessage d) { return new Ext(d); }


        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<Ext, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setBuyerId(String v) { return set("buyerId", v); }
            public Builder setWxInstalled(boolean v) { return set("wxInstalled", v); }
            public Builder setOpensdkVer(String v) { return set("opensdkVer", v); }
            public Builder setSdkInfo(String v) { return set("sdkInfo", v); }
        }
    }

    public static final class App extends PbMessage<App> {
        private static final App DEFAULT = new App(empty("App"));

        App(DynamicMessage m) { super(m); }

        @Override protected App wrap(DynamicMessage d) { return new App(d); }


        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<App, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setId(String v) { return set("id", v); }
            public Builder setBundle(String v) { return set("bundle", v); }
            public Builder setName(String v) { return set("name", v); }
        }
    }

    public static final class Imp extends PbMessage<Imp> {
        private static final Imp DEFAULT = new Imp(empty("Imp"));

        Imp(DynamicMessage m) { super(m); }

        @Override protected Imp wrap(DynamicMessage d) { return new Imp(d); }


        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<Imp, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setBidfloorcur(String v) { return set("bidfloorcur", v); }
            public Builder setTagid(String v) { return set("tagid", v); }
            public Builder setVideo(Video v) { return set("video", v); }
        }
    }

    public static final class Video extends PbMessage<Video> {
        private static final Video DEFAULT = new Video(empty("Video"));

        Video(DynamicMessage m) { super(m); }

        @Override protected Video wrap(DynamicMessage d) { return new Video(d); }


        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<Video, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setH(int v) { return set("h", v); }
            public Builder setW(int v) { return set("w", v); }
        }
    }

    public static final class Device extends PbMessage<Device> {
        private static final Device DEFAULT = new Device(empty("Device"));

        Device(DynamicMessage m) { super(m); }

        @Override protected Device wrap(DynamicMessage d) { return new Device(d); }


        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<Device, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setUa(String v) { return set("ua", v); }
            public Builder setH(int v) { return set("h", v); }
            public Builder setW(int v) { return set("w", v); }
            public Builder setConnectiontype(int v) { return set("connectiontype", v); }
            public Builder setIfa(String v) { return set("ifa", v); }
            public Builder setMake(String v) { return set("make", v); }
            public Builder setModel(String v) { return set("model", v); }
            public Builder setOsv(String v) { return set("osv", v); }
            public Builder setOs(String v) { return set("os", v); }
            public Builder setDevicetype(String v) { return set("devicetype", v); }
            public Builder setLanguage(String v) { return set("language", v); }
            public Builder setGeo(Geo v) { return set("geo", v); }
            public Builder setExt(DeviceExt v) { return set("ext", v); }
        }
    }

    public static final class Geo extends PbMessage<Geo> {
        private static final Geo DEFAULT = new Geo(empty("Geo"));

        Geo(DynamicMessage m) { super(m); }

        @Override protected Geo wrap(DynamicMessage d) { return new Geo(d); }


        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<Geo, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setCountry(String v) { return set("country", v); }
        }
    }

    public static final class DeviceExt extends PbMessage<DeviceExt> {
        private static final DeviceExt DEFAULT = new DeviceExt(empty("DeviceExt"));

        DeviceExt(DynamicMessage m) { super(m); }

        @Override protected DeviceExt wrap(DynamicMessage d) { return new DeviceExt(d); }


        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<DeviceExt, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setOaid(String v) { return set("oaid", v); }
            public Builder setAndroidId(String v) { return set("androidId", v); }
        }
    }

    public static final class Resp extends PbMessage<Resp> {
        private static final Resp DEFAULT = new Resp(empty("Resp"));

        Resp(DynamicMessage m) { super(m); }

        @Override protected Resp wrap(DynamicMessage d) { return new Resp(d); }

        public static Resp getDefaultInstance() { return DEFAULT; }

        public static Builder newBuilder() { return new Builder(); }

        public String getToken() { return getString("token"); }

        public String getNbr() { return getString("nbr"); }

        public List<SeatBid> getSeatbidList() { return getList("seatbid", SeatBid::new); }

        public static final class Builder extends PbMessage.Builder<Resp, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setId(String v) { return set("id", v); }
            public Builder setBidid(String v) { return set("bidid", v); }
            public Builder setCur(String v) { return set("cur", v); }
            public Builder setToken(String v) { return set("token", v); }
            public Builder setNbr(String v) { return set("nbr", v); }
            public Builder addSeatbid(SeatBid v) { return add("seatbid", v); }
        }
    }

    public static final class SeatBid extends PbMessage<SeatBid> {
        private static final SeatBid DEFAULT = new SeatBid(empty("SeatBid"));

        SeatBid(DynamicMessage m) { super(m); }

        @Override protected SeatBid wrap(DynamicMessage d) { return new SeatBid(d); }


        public static Builder newBuilder() { return new Builder(); }

        public List<Bid> getBidList() { return getList("bid", Bid::new); }

        public static final class Builder extends PbMessage.Builder<SeatBid, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setSeat(String v) { return set("seat", v); }
            public Builder addBid(Bid v) { return add("bid", v); }
        }
    }

    public static final class Bid extends PbMessage<Bid> {
        private static final Bid DEFAULT = new Bid(empty("Bid"));

        Bid(DynamicMessage m) { super(m); }

        @Override protected Bid wrap(DynamicMessage d) { return new Bid(d); }


        public static Builder newBuilder() { return new Builder(); }

        public double getPrice() { return (Double) get("price"); }

        public String getNurl() { return getString("nurl"); }

        public String getLurl() { return getString("lurl"); }

        public static final class Builder extends PbMessage.Builder<Bid, Builder> {
            Builder() { super(DEFAULT); }

            public Builder setPrice(double v) { return set("price", v); }
            public Builder setLurl(String v) { return set("lurl", v); }
            public Builder setNurl(String v) { return set("nurl", v); }
            public Builder setId(String v) { return set("id", v); }
            public Builder setImpid(String v) { return set("impid", v); }
            public Builder setCid(String v) { return set("cid", v); }
            public Builder setCrid(String v) { return set("crid", v); }
            public Builder setBundle(String v) { return set("bundle", v); }
            public Builder setH(int v) { return set("h", v); }
            public Builder setW(int v) { return set("w", v); }
        }
    }
}
