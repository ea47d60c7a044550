package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectIdSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.eclipse.jgit.lib.ObjectId;

public class ObjectIdHashSet<V extends ObjectId> implements
        Iterable<V>, ObjectIdSet {
    private static final int INITIAL_CAPACITY = 2048;

    /**
     * Number of objects in this set.
     */
    public int count;
    private int mask;
    private int threshold;
    public V[] table;

    /**
     * Create an empty set with the default capacity.
     */
    public ObjectIdHashSet() {
        allocate(INITIAL_CAPACITY);
    }

    private void rehash() {
        final V[] o = table;
        final int n = o.length;
        allocate(n << 1);
        for (int i = 0; i < n; i++) {
            V id = o[i];
            if (id != null)
                insertId(id);
        }
    }

    private void allocate(int newCapacity) {
        threshold = newCapacity >> 1;
        mask = newCapacity - 1;
        table = newTable(newCapacity);
    }

    private void insertId(final V id) {
        final int m = mask;
        int j = id.hashCode() & m;

        V[] table = this.table;
        while (table[j] != null)
            j = ++j & m;
        table[j] = id;
    }

    private final V[] newTable(int capacity) {
        return (V[]) new ObjectId[capacity];
    }


    /**
     * Intern an ObjectId instance.
     * <p>
     * If this ObjectId is already part of this table, the previous instance
     * (also the one stored in the table) is returned. The parameter <id>
     * might be reused to be part of the table if there is not yet a matching
     * entry.
     *
     * @param id id to find.
     * @return a canonical ObjectId instance for this object's value.
     */
    public <Q extends V> V intern(Q id) {
        final int m = mask;
        int j = id.hashCode() & m;
        V[] table = this.table;
        for (V v; (v = table[j]) != null; j = ++j & m) {
            if (AnyObjectId.isEqual(v, id))
                return v;
        }

        V n = id;
        if (++count == threshold) {
            rehash();
            insertId(n);
        } else
            table[j] = n;
        return n;
    }

    /**
     * Clear the collection so it has no objects inside of it.
     */
    public void clear() {
        count = 0;
        allocate(INITIAL_CAPACITY);
    }

    /**
     * Does the collection contain no elements?
     */
    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public Iterator<V> iterator() {
        return new Iterator<V>() {
            private int i, n;

            @Override
            public V next() {
                V r;
                do {
                    if (i >= table.length)
                        throw new NoSuchElementException();
                } while ((r = table[i++]) == null);
                n++;
                return r;
            }

            @Override
            public boolean hasNext() {
                return n < count;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Get number of objects in the set
     */
    public int size() {
        return count;
    }

    /**
     * Locate the object for this ObjectId
     */
    public V find(AnyObjectId e) {
        final int m = mask;
        int j = e.hashCode() & m;
        V[] table = this.table;
        for (V v; (v = table[j]) != null; j = ++j & m) {
            if (AnyObjectId.isEqual(v, e))
                return v;
        }
        return null;
    }

    /**
     * Add the object without checking whether an equal one is already present.
     */
    public <Q extends V> void append(Q e) {
        if (++count == threshold)
            rehash();
        insertId(e);
    }

    /**
     * Does the set contain the given ObjectId?
     */
    @Override
    public boolean contains(AnyObjectId toFind) {
        return find(toFind) != null;
    }
}
