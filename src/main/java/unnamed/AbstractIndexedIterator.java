package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Lookahead iterator over objects: computeNext() sets hasNextResult and nextValue; computed marks
 * that the first lookahead has run (the object counterpart of PrimitiveIterators2's bases).
 */
public abstract class AbstractIndexedIterator<T> implements Iterator<T> {
    public boolean hasNextResult;
    public boolean computed;
    public T nextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (!computed) {
            computeNext();
            computed = true;
        }
        return hasNextResult;
    }

    @Override
    public T next() {
        if (!computed) {
            hasNext();
        }
        if (!hasNextResult) {
            throw new NoSuchElementException();
        }
        T result = nextValue;
        computeNext();
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
