/*
 * Lazy mapping iterator: hasNext and remove go to the backing iterator, and transform runs only
 * when next fetches an element.
 */
package unnamed;

import java.util.Iterator;

/** An iterator that maps each element of a backing iterator through transform. */
public abstract class TransformedIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> backingIterator;

    public TransformedIterator(Iterator<? extends F> backingIterator) {
        this.backingIterator = backingIterator;
    }

    public abstract T transform(F from);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final T next() {
        return transform(backingIterator.next());
    }

    @Override
    public final void remove() {
        // Removes from the underlying source, and throws if the backing iterator does not support
        // removal.
        backingIterator.remove();
    }
}
