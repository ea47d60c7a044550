/*
 * Immutable set of at most two elements, kept in two fields where null marks an empty slot, so
 * null cannot be an element. A null first means the set is empty, and second is only set alongside
 * first. union returns an existing set when one side already covers the other by reference, a new
 * pair for two distinct singletons, and a HashSet otherwise.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

// 最多存放两个元素的轻量 Set，合并后超过两个元素时改用 HashSet
public final class PairSet<T> extends AbstractSet<T> {
    /**
     * Yields first, then shifts second into first; a null first means the iterator is exhausted,
     * so an empty set yields nothing and a single-element set yields one element.
     */
    public static class PairIterator<T> implements Iterator<T> {
        private T first;
        private T second;

        public PairIterator(T t, T t2) {
            this.first = t;
            this.second = t2;
        }

        @Override
        public boolean hasNext() {
            return this.first != null;
        }

        @Override
        public T next() {
            T t = this.first;
            if (t != null) {
                this.first = this.second;
                this.second = null;
                return t;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    private final T first;
    private final T second;

    public PairSet() {
        this.first = null;
        this.second = null;
    }

    @Override
    public Iterator<T> iterator() {
        return new PairIterator(this.first, this.second);
    }

    @Override
    public int size() {
        // Relies on second being null whenever first is null.
        return this.first == null ? 0 : this.second == null ? 1 : 2;
    }

    /**
     * Elements are compared with ==, not equals. For example, {a,b} ∪ {b,a} returns this, {a} ∪
     * {b} returns a new pair (a,b), and {a,b} ∪ {c} falls through to a HashSet of three elements.
     * Equal but distinct objects also reach the HashSet, where equals removes duplicates.
     */
    public Set<T> union(PairSet<T> pairSet) {
        if (pairSet.first == this.first && pairSet.second == this.second) {
            return this;
        }
        T t = this.second;
        if (pairSet.first == t && pairSet.second == this.first) {
            return this;
        }
        if (pairSet.first == null) {
            return this;
        }
        if (this.first == null) {
            return pairSet;
        }
        if (pairSet.second == null) {
            if (t == null) {
                // Both sides are singletons here, and their elements differ, because the identical
                // case returned at the first check.
                return new PairSet(this.first, pairSet.first);
            }
            if (pairSet.first == this.first || pairSet.first == this.second) {
                return this;
            }
        }
        // This is a singleton whose element the other pair already holds, so the other pair is
        // returned.
        if (this.second == null && (this.first == pairSet.first || this.first == pairSet.second)) {
            return pairSet;
        }
        // The result is a mutable HashSet rather than a PairSet, holding up to four elements.
        HashSet hashSet = new HashSet(4);
        hashSet.add(this.first);
        T t2 = this.second;
        if (t2 != null) {
            hashSet.add(t2);
        }
        hashSet.add(pairSet.first);
        T t3 = pairSet.second;
        if (t3 != null) {
            hashSet.add(t3);
        }
        return hashSet;
    }

    /**
     * A null argument gives the empty set, the same as the no-argument constructor.
     */
    public PairSet(T t) {
        this.first = t;
        this.second = null;
    }
    /**
     * Only union calls this, and both arguments it passes are non-null.
     */
    private PairSet(T t, T t2) {
        this.first = t;
        this.second = t2;
    }
}
