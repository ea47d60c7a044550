/*
 * Yields the source iterator's values in ascending order by draining them all into an array,
 * sorting it once and then stepping through it.
 */
package unnamed;

import java.util.Arrays;

/**
 * A sorted list of elements from an iterator.
 *
 */

public class SortedLongIterator extends PrimitiveIterators2 .AbstractLongIterator {

    private final PrimitiveIterators.LongIterator source;
    private long[] sortedValues ;
    private int index ;

    /**
     * @param source the source iterator
     */
    public SortedLongIterator(PrimitiveIterators.LongIterator source) {
        super();
        this.source = source;
        this.index = 0;
    }

    @Override
    public void computeNext() {
        // Draining and sorting happen only while the inherited computed flag is false.
        if(!computed) {
            sortedValues = IteratorUtils.toArray(source);
            Arrays.sort(sortedValues);
        }

        hasNextResult = index < sortedValues.length;

        if(hasNextResult) {
            nextValue = sortedValues[index];
            index += 1;
        }
    }

}
