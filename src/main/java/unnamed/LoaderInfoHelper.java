/*
 * A null loader gives null; for any other loader, the title is read from its statistics with no
 * null check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** What the mediation knows of another loader's ad for a network's bidding report: the ad's title from its stat record. */
public final class LoaderInfoHelper {
    private LoaderInfoHelper() {
    }

    public static String getInfo(AdLoader loader) {
        return loader != null ? loader.getStatistics().getTitle() : null;
    }
}
