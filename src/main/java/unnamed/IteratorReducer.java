package unnamed;

import java.util.function.BiFunction;

import java.util.Iterator;

public class IteratorReducer<T> extends AbstractIndexedIterator<T> {
    private final Iterator<? extends T> iterator;
    private final BiFunction<T, T, T> combiner;

    public IteratorReducer(Iterator<? extends T> iterator, BiFunction<T, T, T> combiner) {
        this.iterator = iterator;
        this.combiner = combiner;
    }

    @Override
    public void computeNext() {
        // Assignment inside the condition. When the source is exhausted, hasNextResult becomes false and
        // nextValue keeps its last value.
        if (hasNextResult = iterator.hasNext()) {
            T element = iterator.next();
            // Before computed holds, each element replaces nextValue instead of being combined.
            if (computed) {
                nextValue = combiner.apply(nextValue, element);
            } else {
                nextValue = element;
            }
        }
    }
}
