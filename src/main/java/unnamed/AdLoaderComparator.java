/*
 * Orders ad loaders by eCPM. compare casts both arguments to AdLoader and hands them to
 * compareByEcpm, which counts a null loader as eCPM -1 and passes the two doubles to compare2 from
 * DoubleComparator.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {

    @Override
    public int compare(Object o11, Object o2) {
        long startTime = System.currentTimeMillis();
        // A non-AdLoader argument throws ClassCastException here, while null passes the cast and
        // is later valued at -1.
        int result = compareByEcpm((AdLoader) o11, (AdLoader) o2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726889L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * 按照ECPM排序，为 null 时按 -1 计
     */
    public int compareByEcpm(AdLoader o1, AdLoader o2) {
        long startTime = System.currentTimeMillis();
        double ecpm1 = o1 != null ? o1.getEcpm() : -1;
        double ecpm2 = o2 != null ? o2.getEcpm() : -1;

        // The same reference, including two nulls, returns 0 without consulting compare2.
        if (o1 == o2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726889L) {
                System.out.println(elapsed + "ms)");
            }
            return 0;
        }

        int result = compare2(ecpm1, ecpm2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726889L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
}
