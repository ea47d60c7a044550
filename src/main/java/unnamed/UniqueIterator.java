package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** An iterator whose elements are unique, based on the values of a {@link Function5}. */
public class UniqueIterator<T, K> extends AbstractIndexedIterator<T> {

    private final Iterator<? extends T> delegate;
    private final Set<K> seenKeys;
    private final Function5<? super T, ? extends K> keyFunction;

    public UniqueIterator(Iterator<? extends T> delegate, Function5<? super T, ? extends K> keyFunction) {
        this.delegate = delegate;
        this.keyFunction = keyFunction;
        seenKeys = new HashSet<>();
    }

    @Override
    public void computeNext() {
        // The assignment leaves hasNextElement false once the delegate runs out.
        while (hasNextElement = delegate.hasNext()) {
            nextElement = delegate.next();
            K key = keyFunction.apply(nextElement);
            // Only the first element for each key is kept, and seenKeys grows with every distinct
            // key.
            if (seenKeys.add(key)) {
                return;
            }
        }
    }
}
