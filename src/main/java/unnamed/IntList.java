/*
 * Growable list of primitive ints backed by an array plus a count; add grows the array when it is
 * full, and get and set check indexes against the count rather than the array length.
 */
package unnamed;

public class IntList {
    private int[] values;
    private int size;

    /**
     * The new capacity is (old length + 16) * 3 / 2, so 10 becomes 39 and even 0 becomes 24; only
     * the first size entries are copied.
     */
    private void grow() {
        int[] values = this.values;
        this.values = new int[(values.length + 16) * 3 / 2];
        System.arraycopy(values, 0, this.values, 0, this.size);
    }

    public void add(int i) {
        if (this.size == this.values.length) {
            this.grow();
        }
        this.values[this.size++] = i;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.values[i]);
        }
        return sb.append(']').toString();
    }

    public boolean contains(int value) {
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * An index equal to size appends through add, and a larger one throws; index 3 on a list of
     * size 3 grows it to 4.
     */
    public void set(int index, int value) {
        int size = this.size;
        if (size < index) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        if (size == index) {
            this.add(value);
        } else {
            values[index] = value;
        }
    }

    /**
     * Only resets the count; the array keeps its capacity, and later adds overwrite the old
     * values.
     */
    public void clear() {
        this.size = 0;
    }

    public int size() {
        return this.size;
    }

    public int get(int i) {
        if (this.size <= i) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return this.values[i];
    }

    public IntList() {
        this(10);
    }

    public IntList(int capacity) {
        this.values = new int[capacity];
    }

    public void padTo(int length, int value) {
        while (this.size < length) {
            this.add(value);
        }
    }
}
