/*
 * Groups a source iterator's elements into list batches that may overlap or leave gaps. Each batch
 * copies a shared buffer filled up to batchSize, and then skipCount elements are dropped. hasNext
 * asks only the source, so items still buffered when the source runs out start no further batch.
 */
package unnamed;

import java.util.ArrayDeque;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

public class BatchingIterator<T> extends ComputingIterator<List<T>> {

    private final Iterator<? extends T> iterator;
    private final int batchSize;
    private final int skipCount;
    private final Queue<T> buffer;

    public BatchingIterator(Iterator<? extends T> iterator, int batchSize, int skipCount) {
        this.iterator = iterator;
        this.batchSize = batchSize;
        this.skipCount = skipCount;
        this.buffer = new ArrayDeque<>();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public List<T> computeNext() {
        for (int i = buffer.size(); i < batchSize && iterator.hasNext(); i++) {
            buffer.offer(iterator.next());
        }
        ArrayList<T> retValue = new ArrayList<>(buffer);

        // Example: batchSize 3 and skipCount 1 over 1..5 give [1,2,3], [2,3,4], [3,4,5].
        int skipNumber = Math.min(buffer.size(), skipCount);
        for (int i = 0; i < skipNumber; i++) {
            buffer.poll();
        }

        // This runs only when skipCount exceeds batchSize. With 2 and 5, after [1,2] the source
        // loses 3, 4 and 5, so the next batch is [6,7].
        for (int i = batchSize; i < skipCount && iterator.hasNext(); i++) {
            iterator.next();
        }
        return retValue;
    }
}
