/*
 * Wraps a double iterator so that each value passes through the mapper lazily, one element per
 * nextDouble call, while hasNext just reports the source's state.
 */
package unnamed;

public class MappedDoubleIterator extends PrimitiveIterators.DoubleIterator {

    private final PrimitiveIterators.DoubleIterator iterator;
    private final DoubleMapper mapper;

    public MappedDoubleIterator(PrimitiveIterators.DoubleIterator iterator,
                                DoubleMapper mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public double nextDouble() {
        return mapper.apply(iterator.nextDouble());
    }
}
