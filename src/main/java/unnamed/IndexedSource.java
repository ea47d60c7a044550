/*
 * Wraps another iterator and counts the elements returned so far, which is the number getIndex
 * reports.
 */
package unnamed;

import java.util.Iterator;

/** Iterator that also tells the index of the element next() will return. */
public class IndexedSource<T> implements Iterator<T> {
    private final Iterator<? extends T> iterator;
    private int index;

    public IndexedSource(Iterator<? extends T> iterator) {
        this.iterator = iterator;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        T result = iterator.next();
        // Counted only after the inner next() succeeds: after two calls getIndex() is 2, and a
        // NoSuchElementException leaves the count unchanged.
        index++;
        return result;
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
