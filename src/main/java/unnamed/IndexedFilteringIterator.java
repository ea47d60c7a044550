/*
 * Iterates an indexed source, dropping leading elements that the predicate accepts and then
 * yielding every remaining element without testing it, like a drop-while whose test also sees each
 * element's index.
 */
package unnamed;

public class IndexedFilteringIterator<T> extends AbstractIndexedIterator<T> {
    private final IndexedSource<? extends T> source;
    private final IndexedPredicate<? super T> predicate;

    public IndexedFilteringIterator(IndexedSource<? extends T> source, IndexedPredicate<? super T> predicate)
    {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext()
    {
        // The skip loop runs only while computed is false; otherwise this call just advances the
        // source by one element.
        if (!computed)
        {
            // Skip leading elements while the predicate holds; the first rejected one is returned
            while (hasNextResult = source.hasNext())
            {
                // The index is read before next() so the predicate gets the position of the
                // element about to be taken.
                int nextIndex = source.getIndex();
                nextValue = source.next();
                if (!predicate.test(nextIndex, nextValue))
                {
                    return;
                }
            }
        }

        // If the skip loop ran out of elements, hasNextResult is already false and iteration ends
        // here.
        hasNextResult = hasNextResult && source.hasNext();
        if (!hasNextResult)
        {
            return;
        }

        nextValue = source.next();
    }
}
