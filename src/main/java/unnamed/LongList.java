/*
 * Growable list of primitive longs backed by an array, with append, a bounds-checked get and a
 * trimmed copy.
 */
package unnamed;

import java.util.Arrays;

public final class LongList
{
    public void add(long value)
    {
        // Doubles the array when full; max(1, ...) lets a zero-capacity list grow to 1, then 2,
        // then 4.
        if (size == elements.length)
            elements = Arrays.copyOf(elements, Math.max(1, size * 2));
        
        elements[size++] = value;
    }
    
    public int getSize()
    {
        return size;
    }
    
    public long get(int index)
    {
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        
        return elements[index];
    }
    
    public long[] toArray()
    {
        // Copies only the first size slots, so spare capacity is not exposed.
        return Arrays.copyOf(elements, size);
    }
    
    public LongList()
    {
        this(DEFAULT_CAPACITY);
    }
    
    public LongList(int capacity)
    {
        // A negative capacity makes this array creation throw.
        this.elements = new long[capacity];
    }
    
    private static final int DEFAULT_CAPACITY = 32;
    private int size;
    private long[] elements;
}
