package unnamed;

import java.util.Arrays;

/**
 * An array of primitive longs that grows automatically.
 */
public class LongList2 {
	private long[] elements;

	private int count;

	/** Create a new empty list with a default capacity. */
	public LongList2() {
		this(10);
	}

	/**
	 * Create a new empty list with a specific capacity.
	 * <p>
	 * This constructor is useful if the number of elements expected in the list
	 * is known ahead of time, thus allowing the list to avoid resizing itself
	 * while it grows to the expected size.
	 * </p>
	 * @param initialCapacity initial size of the backing array
	 */
	public LongList2(int initialCapacity) {
		elements = new long[initialCapacity];
	}
	
	private void grow() {
		long[] n = new long[(elements.length + 16) * 3 / 2];
		System.arraycopy(elements, 0, n, 0, count);
		elements = n;
	}

	public void add(long n) {
		if (count == elements.length)
			grow();
		elements[count++] = n;
	}

	@Override
	public String toString() {
		final StringBuilder r = new StringBuilder();
		r.append('[');
		for (int i = 0; i < count; i++) {
			if (i > 0)
				r.append(", ");
			r.append(elements[i]);
		}
		r.append(']');
		return r.toString();
	}

	public boolean contains(long n) {
		for (int i = 0; i < count; i++) {
			if (elements[i] == n)
				return true;
		}
		return false;
	}

	public void set(int index, long n) {
		if (count < index)
			throw new ArrayIndexOutOfBoundsException(index);
		else if (count == index)
			add(n);
		else
			elements[index] = n;
	}

	public void clear() {
		count = 0;
	}

	/** Append {@code n} until the list holds {@code newSize} elements. */
	public void padTo(final int newSize, final long n) {
		while (count < newSize)
			add(n);
	}

	public long get(int index) {
		if (count <= index)
			throw new ArrayIndexOutOfBoundsException(index);
		return elements[index];
	}

	public int size() {
		return count;
	}

	/** Sort the list's elements */
	public void sort() {
		Arrays.sort(elements, 0, count);
	}
}
