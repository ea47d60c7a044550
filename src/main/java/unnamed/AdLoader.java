/*
 * Reads the default AdLoaderCache's entries for a position and returns, in a fresh list, the
 * loaders whose ad type matches and that report ready.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The ad builder TorreRixAdSdk hands out: it tells which loaded ads the pool holds for a position and ad type. */
public class AdLoader {
    public List<com.talratra.guang.adcore.ad.loader.AdLoader> getAds(String position, int adType) {
        List<com.talratra.guang.adcore.ad.loader.AdLoader> ads = new ArrayList<>();
        Set<LoaderEntry> entries = AdLoaderCache.defaultConfig().getLoaders(position);
        // A position with no cached entries yields an empty list, never null.
        if (entries != null) {
            for (LoaderEntry entry : entries) {
                // Both tests must pass, so a ready loader of another type, or a matching one still
                // loading, is left out.
                if (entry.loader.getAdType() == adType && entry.loader.isReady()) ads.add(entry.loader);
            }
        }
        return ads;
    }
}
