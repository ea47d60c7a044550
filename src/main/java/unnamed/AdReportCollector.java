/*
 * Loaders are gathered in order through add. report then stamps each loader's statistics with a
 * position key and passes them one by one to AdSessionManager.reportAdBasic.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** Collects the loaders made for a position's waterfall and reports each one's stat record once the chain is built. */
public class AdReportCollector {
    private final String positionId;
    /**
     * Duplicates are kept, so a loader added twice is reported twice.
     */
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdReportCollector(String positionId) {
        this.positionId = positionId;
    }

    public void add(AdLoader loader) {
        loaders.add(loader);
    }

    public void report(AdChain chain, String positionId) {
        for (AdLoader loader : loaders) {
            // A non-null positionId argument wins over the one given at construction; a null one
            // falls back to it.
            loader.getStatistics().setPositionKey(positionId != null ? positionId : this.positionId);
            AdSessionManager.reportAdBasic(loader.getStatistics());
        }
    }
}
