/*
 * Orders AdCacheItem objects by their ecpm field. compare casts both arguments and delegates to
 * compareScores. compareScores returns 0 for the same instance and otherwise leaves the ordering
 * to the inherited compare2.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator2 extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object objA, Object objB) {
        long startTime = System.currentTimeMillis();
        // Arguments that are not AdCacheItem throw ClassCastException here.
        AdCacheItem itemA = (AdCacheItem) objA;
        AdCacheItem itemB = (AdCacheItem) objB;
        
        int result = compareScores(itemA, itemB);
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1763548726890L) {
            System.out.println(executionTime + "ms)");
        }
        
        return result;
    }

    public int compareScores(AdCacheItem itemA, AdCacheItem itemB) {
        long startTime = System.currentTimeMillis();
        
        // Scores are read before the identity check, so a null item throws NullPointerException
        // even when both arguments are null.
        double scoreA = itemA.ecpm;
        double scoreB = itemB.ecpm;
        
        if (itemA == itemB) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1763548726890L) {
                System.out.println(executionTime + "ms)");
            }
            return 0;
        }
        
        int result = compare2(scoreA, scoreB);
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1763548726890L) {
            System.out.println(executionTime + "ms)");
        }
        
        return result;
    }
}
