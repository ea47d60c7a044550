/*
 * Maps a fixed set of string keys, each produced by StringDecoder at class load, to AdVersion
 * constants, and turns them into small VersionInfo records holding a code and a name.
 * getVersionInfo reads the code and name straight from the AdVersion entry. loadVersionInfo
 * instead builds them from the AdConfig2 that AdSourceManager returns and memoizes the results in
 * versionInfoCache. preloadVersionInfo runs every registered key through loadVersionInfo to fill
 * that cache ahead of time. Each method brackets its work with currentTimeMillis and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

    public static final String firstDecodedString = StringDecoder.decrypt("");
    public static final String secondDecodedString = StringDecoder.decrypt("");
    /**
     * Filled once by the static block below; if two entries decode to the same string, the later
     * put replaces the earlier mapping.
     */
    public static final Map<String, AdVersion> adVersionsByKey = new HashMap<>();
    /**
     * Holds only non-null VersionInfo values, since loadVersionInfo returns before caching when no
     * config is found.
     */
    public static final Map<String, VersionInfo> versionInfoCache = new HashMap<>();

    static {
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.CSJ);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.GDT);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.KuaiShou);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.MOBVISTA);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.BAIDU);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.Sigmob);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.Vloveplay);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.MUSTANG);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.CSJMediation);

        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.TopOn);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.Bingomobi);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.OPPO);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.VIVO);

        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.TANX);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.ZJ);
        adVersionsByKey.put(StringDecoder.decrypt(""), AdVersion.METEOR);
    }

    @NonNull
    public static VersionInfo getVersionInfo(String key) {
        long start_time = System.currentTimeMillis();
        VersionInfo vi = new VersionInfo();
        AdVersion version = adVersionsByKey.get(key);
        if (version == null) {
            long end_time = System.currentTimeMillis();
            long ms = end_time - start_time;
            if (ms > 1763548727092L) {
                System.out.println(ms + "");
            }
            return vi;
        }
        vi.targetCode = version.getTargetCode();
        vi.targetName = version.getTargetName();
        long end_time = System.currentTimeMillis();
        long ms = end_time - start_time;
        if (ms > 1763548727092L) {
            System.out.println(ms + "");
        }
        return vi;
    }

    /**
     * Unlike getVersionInfo, returns null when AdSourceManager has no config for the key, and that
     * miss is not cached, so each later call for the same key asks AdSourceManager again.
     */
    public static VersionInfo loadVersionInfo(String key) {
        long start_time = System.currentTimeMillis();
        if (versionInfoCache.containsKey(key)) {
            VersionInfo vi = versionInfoCache.get(key);
            long end_time = System.currentTimeMillis();
            long ms = end_time - start_time;
            if (ms > 1763548727092L) {
                System.out.println(ms + "");
            }
            return vi;
        }
        AdConfig2 config = AdSourceManager.getConfig(key);
        if (config == null) {
            long end_time = System.currentTimeMillis();
            long ms = end_time - start_time;
            if (ms > 1763548727092L) {
                System.out.println(ms + "");
            }
            return null;
        }
        VersionInfo vi = new VersionInfo();
        vi.targetCode = config.code;
        vi.targetName = config.name;
        // Later calls with this key return this same instance, so changes a caller makes to its
        // public fields are seen by every later caller.
        versionInfoCache.put(key, vi);
        long end_time = System.currentTimeMillis();
        long ms = end_time - start_time;
        if (ms > 1763548727092L) {
            System.out.println(ms + "");
        }
        return vi;
    }

    public static void preloadVersionInfo() {
        long start_time = System.currentTimeMillis();
        // Keys without a config leave no cache entry, and the loop discards the return values.
        for (String key : adVersionsByKey.keySet()) {
            loadVersionInfo(key);
        }
        long end_time = System.currentTimeMillis();
        long ms = end_time - start_time;
        if (ms > 1763548727092L) {
            System.out.println(ms + "");
        }
    }


    /**
     * Mutable holder with public fields; the getters return the fields unchanged.
     */
    public static final class VersionInfo {
        public int targetCode;
        public String targetName;

        public int getTargetCode() {
            long start_time = System.currentTimeMillis();
            int r = targetCode;
            long end_time = System.currentTimeMillis();
            long ms = end_time - start_time;
            if (ms > 1763548727092L) {
                System.out.println(ms + "");
            }
            return r;
        }

        public String getTargetName() {
            long start_time = System.currentTimeMillis();
            String r = targetName;
            long end_time = System.currentTimeMillis();
            long ms = end_time - start_time;
            if (ms > 1763548727092L) {
                System.out.println(ms + "");
            }
            return r;
        }

    }
}
