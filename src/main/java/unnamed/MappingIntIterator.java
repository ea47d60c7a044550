/*
 * Wraps an int iterator and applies a mapping function to each element as it is read; exhaustion
 * follows the delegate exactly.
 */
package unnamed;

import java.util.function.IntUnaryOperator;

public class MappingIntIterator extends PrimitiveIterators.IntIterator2 {

    private final PrimitiveIterators.IntIterator2 delegate;
    private final IntUnaryOperator mapper;

    public MappingIntIterator(PrimitiveIterators.IntIterator2 delegate, IntUnaryOperator mapper) {
        this.delegate = delegate;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public int nextInt() {
        // The mapper runs once per call and never ahead of time.
        return mapper.applyAsInt(delegate.nextInt());
    }
}
