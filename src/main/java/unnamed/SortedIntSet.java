/*
 * Keeps distinct ints in ascending order in a growable array, inserting each new value at its
 * binary-search position.
 */
package unnamed;

public class SortedIntSet {
   private int[] elements = new int[64];

	 private int size;

    public boolean add(int val) {
        if (size == 0) {
            elements[0] = val;
            size = 1;
            return true;
        } else {
            int low = 0;
            // The binary search leaves low at the first element greater than val and returns false
            // on a duplicate; for example, adding 6 to [2,5,9] ends with low at 2.
            for(int high = size; low < high;) {
                int mid = (low + high) >>> 1;
                if (val < elements[mid]) {
                    high = mid;
                } else {
                    if (val == elements[mid]) {
                        return false;
                    }

                    low = mid + 1;
                }
            }

            // When storage is full it doubles, 64 then 128, before the tail shifts right by one to
            // open the slot.
            if (size == elements.length) {
                int[] arr = new int[elements.length * 2];
                System.arraycopy(elements, 0, arr, 0, size);
                elements = arr;
            }

            if (low < size) {
                System.arraycopy(elements, low, elements, low + 1, size - low);
            }

            elements[low] = val;
            ++size;
            return true;
        }
    }
}
