/*
 * Plain public fields mirror the JSON keys one to one, so renaming a field changes the key that is
 * sent. The nested static classes give the JSON nesting: imps holds impressions, each with a video
 * size, and device carries geo and its own ext.
 */
package unnamed;

import java.util.List;

/** GDT's server-side bid request as JSON (OpenRTB fields), filled by GdtBiddingClient and written with fastjson. */
public class GdtBidRequest {
    public String id;
    public List<Imp> imps;
    public App app;
    public Device device;
    public Ext ext;

    public static class Imp {
        public String id;
        /**
         * OpenRTB's bid floor currency for this impression.
         */
        public String bidfloorcur;
        public String tagid;
        public Video video;

        public static class Video {
            /**
             * int and boolean fields default to 0 and false and are always written, while unset
             * strings and objects stay null, which fastjson leaves out by default.
             */
            public int h;
            public int w;
        }
    }

    public static class App {
        public String id;
        public String bundle;
        public String name;
    }

    public static class Device {
        public String ua;
        public int h;
        public int w;
        public int connectiontype;
        public String ifa;
        public String ifaHash;
        public String sessionId;
        public Geo geo;
        public String make;
        public String model;
        public String os;
        public String osv;
        public String devicetype;
        public String language;
        public DeviceExt ext;

        public static class Geo {
            public String country;
        }

        public static class DeviceExt {
            public String oaid;
            public String androidId;
        }
    }

    public static class Ext {
        public String buyerId;
        public boolean wxInstalled;
        public String opensdkVer;
        public String sdkInfo;
    }
}
