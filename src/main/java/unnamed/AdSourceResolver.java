/*
 * Maps an AdLoader to an AdSourceType through a two-level table built once in the static
 * initializer. The outer map is keyed by strings returned from CipherUtil2.decrypt and holds one
 * inner map per group, each turning an integer position type into a source type. resolveSourceType
 * takes the loader's source, uses its task name to choose the inner map and the loader's position
 * type to choose the entry, and falls back to OTHER whenever a step finds nothing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver {

    /**
     * In this class it is written only by the static block below; a later put with a key equal to
     * an earlier one replaces that group's inner map.
     */
    public static final Map<String, Map<Integer, AdSourceType>> SLOT_SOURCE_MAP = new HashMap<>();

    static {
        // Each inner map is registered before its entries are added; the outer map holds a
        // reference to this same HashMap, so the puts in the following block are visible through
        // SLOT_SOURCE_MAP.
        HashMap<Integer, AdSourceType> groupMap1 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap1);
        {
            // Several position types share one source type, e.g. 3, 5 and 7 all give FEED; a
            // number absent from the group, such as 4, resolves to OTHER.
            groupMap1.put(3, AdSourceType.FEED);
            groupMap1.put(5, AdSourceType.FEED);
            groupMap1.put(6, AdSourceType.REWARD_VIDEO);
            groupMap1.put(7, AdSourceType.FEED);
            groupMap1.put(8, AdSourceType.SPLASH);
            groupMap1.put(9, AdSourceType.INTERACTION);
            groupMap1.put(10, AdSourceType.BANNER);
            groupMap1.put(11, AdSourceType.INTERACTION);
            groupMap1.put(12, AdSourceType.FULL_VIDEO);
        }

        HashMap<Integer, AdSourceType> groupMap2 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap2);
        {
            // Example: a loader whose source task name selects this group and whose position type
            // is 20 resolves to BANNER, while position type 3 is absent here and resolves to
            // OTHER.
            groupMap2.put(1, AdSourceType.INTERACTION);
            groupMap2.put(2, AdSourceType.REWARD_VIDEO);
            groupMap2.put(4, AdSourceType.FEED);
            groupMap2.put(5, AdSourceType.FULL_VIDEO);
            groupMap2.put(6, AdSourceType.INTERACTION);
            groupMap2.put(7, AdSourceType.SPLASH);
            groupMap2.put(8, AdSourceType.FEED);
            groupMap2.put(12, AdSourceType.INTERACTION);
            groupMap2.put(15, AdSourceType.INTERACTION);
            groupMap2.put(16, AdSourceType.FEED);
            groupMap2.put(17, AdSourceType.FEED);
            groupMap2.put(20, AdSourceType.BANNER);
            groupMap2.put(21, AdSourceType.BANNER);
            groupMap2.put(23, AdSourceType.BANNER);
        }

        HashMap<Integer, AdSourceType> groupMap3 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap3);
        {
            groupMap3.put(2, AdSourceType.SPLASH);
            groupMap3.put(3, AdSourceType.FEED);
            // Insertion order does not affect HashMap lookups, so 9 coming before 4 changes
            // nothing.
            groupMap3.put(9, AdSourceType.FEED);
            groupMap3.put(4, AdSourceType.FEED);
            groupMap3.put(5, AdSourceType.FEED);
            groupMap3.put(6, AdSourceType.REWARD_VIDEO);
            groupMap3.put(7, AdSourceType.BANNER);
            groupMap3.put(8, AdSourceType.INTERACTION);
            groupMap3.put(10, AdSourceType.INTERACTION);
        }

        HashMap<Integer, AdSourceType> groupMap4 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap4);
        {
            groupMap4.put(1, AdSourceType.REWARD_VIDEO);
            groupMap4.put(2, AdSourceType.FEED);
            groupMap4.put(3, AdSourceType.INTERACTION);
            groupMap4.put(4, AdSourceType.BANNER);
            groupMap4.put(5, AdSourceType.FULL_VIDEO);
            groupMap4.put(6, AdSourceType.SPLASH);
            groupMap4.put(7, AdSourceType.INTERACTION);
        }

        HashMap<Integer, AdSourceType> groupMap5 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap5);
        {
            // Only position type 1 yields FEED for this group; every other value falls back to
            // OTHER.
            groupMap5.put(1, AdSourceType.FEED);
        }

        HashMap<Integer, AdSourceType> groupMap6 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap6);
        {
            groupMap6.put(1, AdSourceType.FEED);
            groupMap6.put(2, AdSourceType.INTERACTION);
            groupMap6.put(3, AdSourceType.FEED);
            groupMap6.put(4, AdSourceType.SPLASH);
            groupMap6.put(5, AdSourceType.REWARD_VIDEO);
            groupMap6.put(6, AdSourceType.FULL_VIDEO);
        }

        HashMap<Integer, AdSourceType> groupMap7 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap7);
        {
            groupMap7.put(1, AdSourceType.REWARD_VIDEO);
            groupMap7.put(2, AdSourceType.FULL_VIDEO);
            groupMap7.put(3, AdSourceType.FEED);
            groupMap7.put(4, AdSourceType.FEED);
            groupMap7.put(5, AdSourceType.FEED);
            // Maps 6 explicitly to OTHER, the same result the fallback gives for an unmapped
            // number.
            groupMap7.put(6, AdSourceType.OTHER);
            groupMap7.put(7, AdSourceType.SPLASH);
        }

        HashMap<Integer, AdSourceType> groupMap8 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap8);
        {
            groupMap8.put(1, AdSourceType.REWARD_VIDEO);
            groupMap8.put(2, AdSourceType.INTERACTION);
            groupMap8.put(3, AdSourceType.FEED);
            groupMap8.put(4, AdSourceType.INTERACTION);
        }

        HashMap<Integer, AdSourceType> groupMap9 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap9);
        {
            groupMap9.put(1, AdSourceType.SPLASH);
            groupMap9.put(2, AdSourceType.REWARD_VIDEO);
            groupMap9.put(3, AdSourceType.FULL_VIDEO);
            groupMap9.put(5, AdSourceType.INTERACTION);
        }

        HashMap<Integer, AdSourceType> groupMap10 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap10);
        {
            groupMap10.put(1, AdSourceType.SPLASH);
            groupMap10.put(2, AdSourceType.REWARD_VIDEO);
            groupMap10.put(3, AdSourceType.FULL_VIDEO);
            groupMap10.put(4, AdSourceType.INTERACTION);
            groupMap10.put(5, AdSourceType.BANNER);
            groupMap10.put(6, AdSourceType.FEED);
            groupMap10.put(7, AdSourceType.INTERACTION);
        }

        HashMap<Integer, AdSourceType> groupMap11 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap11);
        {
            groupMap11.put(1, AdSourceType.SPLASH);
            groupMap11.put(2, AdSourceType.REWARD_VIDEO);
            groupMap11.put(4, AdSourceType.INTERACTION);
            groupMap11.put(5, AdSourceType.BANNER);
            groupMap11.put(8, AdSourceType.FEED);
        }

        HashMap<Integer, AdSourceType> groupMap12 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap12);
        {
            // Keys are listed out of order; 1 and 8 both give FEED.
            groupMap12.put(6, AdSourceType.REWARD_VIDEO);
            groupMap12.put(4, AdSourceType.FULL_VIDEO);
            groupMap12.put(3, AdSourceType.INTERACTION);
            groupMap12.put(5, AdSourceType.SPLASH);
            groupMap12.put(1, AdSourceType.FEED);
            groupMap12.put(8, AdSourceType.FEED);
        }

        HashMap<Integer, AdSourceType> groupMap13 = new HashMap<>();
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap13);
        {
            groupMap13.put(1, AdSourceType.SPLASH);
            groupMap13.put(2, AdSourceType.REWARD_VIDEO);
            groupMap13.put(3, AdSourceType.INTERACTION);
        }

        HashMap<Integer, AdSourceType> groupMap14 = new HashMap<>();
        // Registered with no entries, so every lookup through the group stored under this key
        // misses and resolveSourceType returns OTHER.
        SLOT_SOURCE_MAP.put(CipherUtil2.decrypt(""), groupMap14);
    }

    /**
     * 获取广告类型
     *
     * @param loader loader
     * @return 广告类型
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        // Start time for the elapsed-time check at the end of the method.
        long time = System.currentTimeMillis();
        AdSourceType adSourceType = null;
        BaseDownloadHelper policy = loader.getSource();
        // A null source or a DefaultPolicy source skips the table entirely and ends in OTHER.
        if (policy != null && !(policy instanceof DefaultPolicy)) {
            // Calls getSource again and uses its task name as the outer key; a name with no group
            // gives a null map.
            Map<Integer, AdSourceType> typeMap = SLOT_SOURCE_MAP.get(loader.getSource().getTaskName());
            if (typeMap != null) {
                // A position type missing from the chosen group leaves adSourceType null.
                adSourceType = typeMap.get(loader.getPositionType());
            }
        }
        // Guarantees a non-null result for every loader.
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }
        // Elapsed milliseconds are printed only when they exceed the constant below.
        time = System.currentTimeMillis() - time;
        if (time > 1763548727094L) {
            System.out.println(time + "");
        }
        return adSourceType;
    }


}
