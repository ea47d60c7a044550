package unnamed;

import java.util.function.Function;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** An iterator whose elements are unique, based on the values of a {@link Function}. */
public class UniqueIterator<T, K> extends AbstractIndexedIterator<T> {

    private final Iterator<? extends T> delegate;
    private final Set<K> seenKeys;
    private final Function<? super T, ? extends K> keyFunction;

    public UniqueIterator(Iterator<? extends T> delegate, Function<? super T, ? extends K> keyFunction) {
        this.delegate = delegate;
        this.keyFunction = keyFunction;
        seenKeys = new HashSet<>();
    }

    @Override
    public void computeNext() {
        // The assignment leaves hasNextResult false once the delegate runs out.
        while (hasNextResult = delegate.hasNext()) {
            nextValue = delegate.next();
            K key = keyFunction.apply(nextValue);
            // Only the first element for each key is kept, and seenKeys grows with every distinct
            // key.
            if (seenKeys.add(key)) {
                return;
            }
        }
    }
}
