/*
 * Both overloads fill a growing buffer and then trim it to the number of values read, so an empty
 * iterator gives an empty array.
 */
package unnamed;

import java.util.Arrays;

/** Drains primitive iterators into arrays. */
public final class IteratorUtils {
    private IteratorUtils() {
    }

    public static long[] toArray(PrimitiveIterators.LongIterator iterator) {
        long[] values = new long[16];
        int size = 0;
        while (iterator.hasNext()) {
            if (size == values.length) {
                // Capacity doubles when the buffer is full: the 17th value grows 16 slots to 32,
                // and the 33rd grows them to 64.
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = iterator.nextLong();
        }
        // Trims to the values actually read; for example, 20 values leave 32 slots that are cut
        // down to 20.
        return Arrays.copyOf(values, size);
    }

    public static int[] toArray(PrimitiveIterators.IntIterator2 iterator) {
        int[] values = new int[16];
        int size = 0;
        while (iterator.hasNext()) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = iterator.nextInt();
        }
        return Arrays.copyOf(values, size);
    }
}
