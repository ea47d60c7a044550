/*
 * Sorts in descending order by swapping the arguments: eCPM 5.0 comes before 3.0, and at equal
 * eCPM, priority 2 comes before 1.
 */
package unnamed;

import java.util.Comparator;

/** Orders cached loaders best first: higher eCPM, then higher priority. */
public class LoaderComparator implements Comparator<LoaderItem> {
    @Override
    public int compare(LoaderItem a, LoaderItem b) {
        int byEcpm = Double.compare(b.ecpm, a.ecpm);
        return byEcpm != 0 ? byEcpm : Integer.compare(b.priority, a.priority);
    }
}
