/*
 * Hands out the elements of the given array in order, one per call, until the index reaches the
 * array's length.
 */
package unnamed;

public class ArrayIterator<T> extends ComputingIterator<T> {
	private final T[] array;
	private int index;
	public ArrayIterator(T[] array) {
		this.array = array;
		this.index = 0;
	}
	@Override public T computeNext() {
		return (array[index++]);
	}
	@Override public boolean hasNext() {
		return index < array.length;
	}
}
