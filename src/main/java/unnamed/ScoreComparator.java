/*
 * Sorts LoaderEntry objects by their loader's getEcpm value, highest first. Because the raw
 * Comparator casts both arguments, any other type raises ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders entries by descending score.
 */
public class ScoreComparator implements Comparator {

    public int compareScores(LoaderEntry loaderEntry1,
                             LoaderEntry loaderEntry2) {
        double v1 = loaderEntry1.loader.getEcpm();
        double v2 = loaderEntry2.loader.getEcpm();

        // The arguments are swapped for descending order: ecpm 5.0 against 3.0 gives
        // Double.compare(3.0, 5.0) < 0, so the 5.0 entry sorts first.
        return Double.compare(v2, v1);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareScores((LoaderEntry) o1, (LoaderEntry) o2);
    }
}
