/*
 * Static helpers for power-of-two hash tables: a bit-mixing hash and a table size.
 */
package unnamed;

import com.google.common.primitives.Ints;

/** Hash spreading and table sizing for the compact hash tables (Guava's own helpers are package-private). */
public final class TableHashing {
    private static final long C1 = 0xcc9e2d51L;
    private static final long C2 = 0x1b873593L;

    private TableHashing() {
    }

    /** Spreads the object's hash code so that its low bits can pick a bucket. */
    public static int hashOf(Object o) {
        int hashCode = o == null ? 0 : o.hashCode();
        // Multiply, rotate left 15, multiply again; null hashes to 0 and mixes to 0.
        return (int) (C2 * Integer.rotateLeft((int) (hashCode * C1), 15));
    }

    /** Smallest power-of-two table size holding expectedEntries at the given load factor. */
    public static int closedTableSize(int expectedEntries, double loadFactor) {
        expectedEntries = Math.max(expectedEntries, 2);
        int tableSize = Integer.highestOneBit(expectedEntries);
        // One doubling when entries exceed the load: 6 entries at 0.75 give 4, then 6 > 3 so 8; 4
        // entries at 1.0 stay 4. Doubling 2^30 overflows negative and is capped at
        // Ints.MAX_POWER_OF_TWO.
        if (expectedEntries > (int) (loadFactor * tableSize)) {
            tableSize <<= 1;
            return tableSize > 0 ? tableSize : Ints.MAX_POWER_OF_TWO;
        }
        return tableSize;
    }
}
