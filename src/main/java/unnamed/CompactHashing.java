package unnamed;

import com.google.common.base.Objects;

import com.google.common.annotations.GwtIncompatible;

import java.util.Arrays;

/**
 * Static helpers for compact hash tables whose slots are kept in a byte, short or int array,
 * depending on the table size. Each entry packs a hash prefix in its high bits and the index of
 * the next entry in its bucket in the bits selected by the mask.
 */
@GwtIncompatible
public final class CompactHashing {

    /**
     * Creates a table of {@code tableSize} slots, backed by the smallest primitive array type
     * that can hold the slot values.
     *
     * @throws IllegalArgumentException if {@code tableSize} is not a power of 2
     *                                  between 2 and 2^30 inclusive
     */
    public static Object createTable(int tableSize) {
        // The highestOneBit test accepts only powers of 2. For example, 12 fails because its
        // highest bit is 8.
        if (tableSize < 2 || tableSize > 1 << 30 || Integer.highestOneBit(tableSize) != tableSize) {
            throw new IllegalArgumentException(
                    "must be power of 2 between 2^1 and 2^30: " + tableSize);
        }
        // Byte and short slots are read unsigned, so they hold 0..255 and 0..65535. A size of 512
        // gets a short array.
        if (tableSize <= 256) {
            return new byte[tableSize];
        } else if (tableSize <= 65536) {
            return new short[tableSize];
        } else {
            return new int[tableSize];
        }
    }

    /**
     * Unlinks the entry matching {@code key} (and {@code value}, when {@code values} is not null)
     * from its bucket chain and returns the index of that entry, or -1 if there is no such entry.
     */
    public static int remove(
            Object key,
            Object value,
            int mask,
            Object obj,
            int[] entries,
            Object[] keys,
            Object[] values) {
        int hash = TableHashing.hashOf(key);
        // The low hash bits pick the bucket, and the bits above mask are kept in each entry as a
        // prefix.
        int tableIndex = hash & mask;
        // Slots and next links hold an entry index plus one, so 0 marks an empty bucket or the end
        // of a chain.
        int next = readEntry(obj, tableIndex);
        if (next == 0) {
            return -1; // empty bucket
        }
        int hashPrefix = maskAndNot(hash, mask);
        int lastEntryIndex = -1;

        do {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // The cheap prefix test runs first, so equals is called only on likely matches.
            if (maskAndNot(entry, mask) == hashPrefix
                    && Objects.equal(key, keys[entryIndex])
                    && (values == null || Objects.equal(value, values[entryIndex]))) {
                int newNext = maskAnd(entry, mask);
                if (lastEntryIndex == -1) {
                    // we need to update the root link from obj
                    writeEntry(obj, tableIndex, newNext);
                } else {
                    // we need to update the previous entry's next pointer
                    entries[lastEntryIndex] = maskMerge(entries[lastEntryIndex], newNext, mask);
                }

                // Only the links change. Keys, values and entries at entryIndex are left as they
                // are.
                return entryIndex;
            }
            lastEntryIndex = entryIndex;
            next = maskAnd(entry, mask);
        } while (next != 0);

        return -1; // key not found
    }

    public static int tableSize(int expectedSize) {
        // Allocate the smallest table size allowing content of the given size before
        // resizing.
        return Math.max(4, TableHashing.closedTableSize(expectedSize + 1, /* load factor */ 1.0));
    }

    /**
     * Marks every bucket empty. The entries, keys and values arrays are not touched.
     */
    public static void clear(Object table) {
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, UNSET);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, UNSET);
        } else {
            Arrays.fill((int[]) table, UNSET);
        }
    }

    /**
     * Reads a slot of a table created by {@link #createTable}; byte and short slots are read as
     * unsigned values.
     */
    public static int readEntry(Object table, int i) {
        if (table instanceof byte[]) {
            // Masking stops sign extension, so a stored byte of -1 reads back as 255.
            return ((byte[]) table)[i] & BYTE_MASK;
        } else if (table instanceof short[]) {
            return ((short[]) table)[i] & SHORT_MASK;
        } else {
            return ((int[]) table)[i];
        }
    }

    /**
     * Writes a slot of a table created by {@link #createTable}.
     */
    public static void writeEntry(Object table, int i, int value) {
        // The narrowing cast keeps only the low bits, which readEntry restores as unsigned.
        if (table instanceof byte[]) {
            ((byte[]) table)[i] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[i] = (short) value;
        } else {
            ((int[]) table)[i] = value;
        }
    }

    public static int maskAnd(int value, int mask) {
        return value & mask;
    }

    public static int maskAndNot(int value, int mask) {
        return value & ~mask;
    }

    /**
     * Keeps oldValue's bits above mask and takes value's bits below it. With mask 0xF, 0x35 and
     * 0x2 give 0x32.
     */
    public static int maskMerge(int oldValue, int value, int mask) {
        return (oldValue & ~mask) | (value & mask);
    }

    /**
     * With MAX_TABLE_BITS at 32, size 8 gives 4 * 9 = 36 and size 64 gives 2 * 65 = 130.
     */
    public static int tableEntryCapacity(int tableSize) {
        // small capacities grow fourfold, larger ones twofold
        return ((tableSize < MAX_TABLE_BITS ? 4 : 2) * (tableSize + 1));
    }

    /**
     * Value of an empty table slot.
     */
    public static final byte UNSET = 0;

    private static final int HASH_SHIFT = 5;

    public static final int HASH_MASK = (1 << HASH_SHIFT) - 1;

    public static final int DEFAULT_SIZE = 3;

    /**
     * Largest supported size, 2^30 - 1.
     */
    public static final int MAX_SIZE = 0x3FFFFFFF;

    /**
     * Upper bound of table sizes stored in a byte array.
     */
    private static final int BYTE_LIMIT = 1 << Byte.SIZE;
    /**
     * Upper bound of table sizes stored in a short array.
     */
    private static final int SHORT_LIMIT = 1 << Short.SIZE;

    /**
     * The mask for acquiring the low byte.
     */
    private static final int BYTE_MASK = BYTE_LIMIT - 1;
    private static final int SHORT_MASK = SHORT_LIMIT - 1;
    private static final int MIN_SIZE = 4;
    public static final int MAX_TABLE_BITS = Integer.SIZE;

    private CompactHashing() {
    }
}
