/*
 * Declares an ad list store that fetches candidates asynchronously through a callback, takes a
 * position config, filters, sorts and dedupes candidate lists, stores key-value entries and
 * returns its current list.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListStore {

    void requestAds(ResultCallback11<List<AdCandidate>> callback);

    void setPositionConfig(PositionConfigBean config);

    List<AdCandidate> filterAds(List<AdCandidate> ads);

    List<AdCandidate> sortAds(List<AdCandidate> ads, Comparator<AdCandidate> comparator);

    List<AdCandidate> dedupeAds(List<AdCandidate> ads);

    void putEntry(String key, String value);

    List<AdCandidate> getAdList();
}
