package unnamed;

import java.util.function.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** An iterator that groups input elements by a key function. */
public class GroupingIterator<T, K> extends ComputingIterator<List<T>> {

    private final Iterator<? extends T> sourceIterator;
    private final Function<? super T, ? extends K> keyFunction;
    private T peekedValue;
    private boolean peeked;

    /**
     * @param sourceIterator An {@link Iterator} of input elements that need to be grouped.
     * @param keyFunction A function that given an input element, returns its group key.
     */
    public GroupingIterator(
            Iterator<? extends T> sourceIterator, Function<? super T, ? extends K> keyFunction) {
        this.sourceIterator = sourceIterator;
        this.keyFunction = keyFunction;
    }

    /**
     * One-element lookahead. The source is advanced only when no value is already held, and the
     * held value counts toward hasNext.
     */
    private T peek() {
        if (!peeked) {
            peekedValue = sourceIterator.next();
            peeked = true;
        }
        return peekedValue;
    }

    private T takeNext() {
        T next = peek();
        peeked = false;
        return next;
    }

    @Override
    public boolean hasNext() {
        return peeked || sourceIterator.hasNext();
    }

    /**
     * Groups only runs of adjacent elements with equal keys. Keys A, A, B, A give [A, A], [B],
     * [A]. Call only when hasNext is true. The first key must not be null, since equals is called
     * on it.
     */
    @Override
    public List<T> computeNext() {
        K peekedKey = keyFunction.apply(peek());
        List<T> next = new ArrayList<>();
        do {
            next.add(takeNext());
        } while (sourceIterator.hasNext() && peekedKey.equals(keyFunction.apply(peek())));
        return next;
    }
}
