/*
 * Adapts an IndexedSource into an int iterator; hasNext delegates directly to the source.
 */
package unnamed;

public class TransformingIterator extends PrimitiveIterators.IntIterator2 {
    private final IndexedSource source;
    private final IndexedToIntFunction function;

    public TransformingIterator(IndexedSource source, IndexedToIntFunction function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public int nextInt() {
        // Java evaluates arguments left to right, so the index is read before next advances the
        // source.
        return this.function.applyAsInt(this.source.getIndex(), this.source.next());
    }
}
