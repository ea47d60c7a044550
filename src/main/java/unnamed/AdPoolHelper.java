/*
 * Two static helpers: one logs pool changes and triggers a refill, the other compares loaders.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;

/** Pool bookkeeping shared by the loader caches. */
public class AdPoolHelper {
    /** Loaders left a pool (or it was cleared): the pool manager refills its pools from the config. */
    public static void notifyPoolChanged(Collection<LoaderEntry> entries, boolean cleared) {
        // The log line carries the entry count, 0 for a null collection, followed by the cleared
        // flag.
        LogHelper.debug(null, CipherUtil2.decrypt("") + (entries == null ? 0 : entries.size()) + " " + cleared);
        // Only a cleared pool makes the manager refresh its config; a partial removal is only
        // logged.
        if (cleared) AdPoolManager.getInstance().refreshConfig();
    }

    /** Whether two loaders hold the same network ad (same source and code id). */
    public static boolean isDuplicate(String tag, AdLoader first, AdLoader other) {
        // False for any null or for a loader compared with itself. Null source names or position
        // ids count as equal through Objects.equals.
        return first != null && other != null && first != other
                && java.util.Objects.equals(first.getSourceName(), other.getSourceName())
                && java.util.Objects.equals(first.getPositionId(), other.getPositionId());
    }
}
