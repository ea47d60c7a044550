/*
 * Yields the source's int values in ascending order: it drains the whole source into an array,
 * sorts it, then steps an index through the array one value per fetch.
 */
package unnamed;

import java.util.Arrays;

public class SortedIntIterator extends PrimitiveIterators2.AbstractIntIterator {
    private final PrimitiveIterators.IntIterator2 source;
    private int index;
    private int[] sortedValues;

    /**
     * 首次取值时读出全部元素并排序，之后按顺序返回
     * @param source 源迭代器
     */
    public SortedIntIterator(PrimitiveIterators.IntIterator2  source)
    {
        this.source = source;
        this.index = 0;
    }


    @Override
    public void computeNext()
    {
        if (!computed)
        {
            sortedValues = IteratorUtils.toArray(source);
            Arrays.sort(sortedValues);
        }

        // An empty source gives a zero-length array, so this first check already ends iteration.
        hasNextResult = index < sortedValues.length;
        if (hasNextResult)
        {
            nextValue = sortedValues[index];
            index++;
        }
    }
}
