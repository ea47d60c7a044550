package unnamed;

import java.util.Iterator;

public class IteratorReducer<T> extends AbstractIterator2<T> {
    private final Iterator<? extends T> iterator;
    private final BinaryFunction<T, T, T> combiner;

    public IteratorReducer(Iterator<? extends T> iterator, BinaryFunction<T, T, T> combiner) {
        this.iterator = iterator;
        this.combiner = combiner;
    }

    @Override
    public void advance() {
        // Assignment inside the condition. When the source is exhausted, hasNext becomes false and
        // next keeps its last value.
        if (hasNext = iterator.hasNext()) {
            T element = iterator.next();
            // Before isInit holds, each element replaces next instead of being combined.
            if (isInit) {
                next = combiner.apply(next, element);
            } else {
                next = element;
            }
        }
    }
}
