/*
 * Declares a contract that maps string tag ids to AdLoader instances and LoaderEntry sets, with
 * sorted groups and the nesting of one registry inside another.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderRegistry {
    Set<LoaderEntry> getMatching(String tagId, boolean prefixOnly);
    void register(String tagId, AdLoader loader);
    /**
     * The wildcard bound lets implementations return a collection of any SortedSet subtype, and
     * callers can read its groups but cannot add new ones.
     */
    Collection<? extends SortedSet<LoaderEntry>> getSortedGroups();
    String resolveName(String code);
    Set<LoaderEntry> getLoaders(String tagId);
    void mount(String tagId, AdLoaderRegistry child);
    AdLoader load(String tagId, String error, int priceCents);
}
