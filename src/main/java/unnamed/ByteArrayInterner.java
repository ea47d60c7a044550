/*
 * Keeps one shared copy of each distinct byte sequence in an open-addressed hash table with linear
 * probing, so equal sequences resolve to the same array. intern looks up the first size bytes of
 * an array by a hash the caller supplies, and stores a trimmed copy when it is absent. The table
 * doubles once it is half full and re-places entries by a hash that SegmentHasher recomputes.
 * SegmentHasher builds that hash step by step over a byte range and can stop at each '/'.
 */
package unnamed;

import org.eclipse.jgit.util.RawParseUtils;

public class ByteArrayInterner {
    private int mask;
    private byte[][] table;
    private int size;
    private int threshold;
    private SegmentHasher hasher=new SegmentHasher(null, 0);
    public ByteArrayInterner(int initialCapacity) {
        // For initialCapacity 4, 4 * 2 - 1 = 7, highestOneBit gives 4 and the table gets 1 << 4 =
        // 16 slots. For 0, highestOneBit(-1) is Integer.MIN_VALUE, whose low five bits give a
        // shift of 0; the result is 1, which allocateTable raises to 2.
        int capacity=Integer.highestOneBit(initialCapacity * 2 - 1);
        allocateTable(1 << capacity);
    }

    private byte[] findEntry(byte[] array, int arrayLen, int position) {
        final int currentMask=mask;
        int index = position & currentMask;
        final byte[][] currentTable=table;
        for (; ; ) {
            byte[] found = currentTable[index];
            if (found == null) {
                return null;
            }
            if (prefixEquals(found, array, arrayLen)) {
                return found;
            }
            index++;
            index &= currentMask;
        }
    }

    private void rehash() {
        final byte[][] oldTable=table;
        int oldLength=oldTable.length;
        allocateTable(oldLength << 1);
        for (int i = 0; i < oldLength; i++) {
            final byte[] old = oldTable[i];
            if (old != null) {
                // Entries are re-placed by the hash of their full contents. intern's hash argument
                // must therefore equal what hashRest gives over those bytes, or an entry lands
                // where later lookups do not probe.
                hasher.reset(old, old.length);
                int hash = hasher.hashRest();
                placeEntry(old, hash);
            }
        }
    }
    // Number of probe steps needed to reach the entry, or -1 if absent
    private int indexOf(byte[] old) {
        int hash = new SegmentHasher(old, old.length).hashRest();
        final int currentMask=mask;
        int index = hash & currentMask;
        int skipped = 0;
        final byte[][] currentTable=table;
        while(true) {
            byte[] found = currentTable[index];
            if (found== null) {
                return -1;
            }
            if (prefixEquals(found, old, old.length)) {
                // 0 when the entry sits in its home slot, 1 when it sits one slot past it, and so
                // on.
                return skipped;
            }

            index++;
            index &= currentMask;
            skipped++;
        }
    }
    private static byte[] copyOf(byte[] value, int length) {
        // Returns the argument itself when it already has the wanted length, so such an array is
        // stored without a copy.
        if (value.length == length) {
            return value;
        }

        final byte[] result=new byte[length];
        System.arraycopy(value, 0, result, 0, length);
        return result;
    }

    private static boolean prefixEquals(byte[] expect, byte[] value,int len) {
        // Matches only when expect has exactly len bytes and value has at least len, so a longer
        // stored entry never equals a shorter key.
        if(expect.length != len || value.length < len) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if(expect[i] != value[i]){
                return false;
            }
        }
        return true;
    }

    private void allocateTable(int cap) {
        if(cap<2) {
            cap=2;
        }
        // cap is a power of two, so mask selects the low bits of a hash; a threshold of half the
        // slots leaves empty slots for the probe loops to stop on.
        threshold=cap >> 1;
        mask=cap - 1;
        table=new byte[cap][];
    }

    private void placeEntry(byte[] entry, int position) {
        final int currentMask=mask;
        int index = position & currentMask;
        final byte[][] currentTable = table;
        while (currentTable[index] != null) {
            index++;
            index &= currentMask;
        }
        currentTable[index]=entry;
    }
    public byte[] intern(byte[] value, int size, int hash) {
        int index = hash & mask;
        final byte[][] currentTable = table;
        for (; ; ) {
            byte[] found = currentTable[index];
            if (found == null) {
                byte[] intern = copyOf(value, size);
                this.size++;
                // When this insertion reaches half the slots, the table doubles first and the
                // entry is placed by probing the new table, since index belongs to the old one.
                // With 16 slots, the eighth entry moves the table to 32 slots with a threshold of
                // 16.
                if (this.size == threshold) {
                    rehash();
                    placeEntry(intern, hash);
                } else {
                    currentTable[index] = intern;
                }
                return intern;
            }
            if (prefixEquals(found, value, size)){
                return found;
            }
            index++;
            index &= mask;
        }
    }
    public int getSize() {
        return size;
    }
    public byte[][] toArray() {
        byte[][] result = new byte[size][];
        int i = 0;
        for (byte[] entry : table) {
            if (entry != null) {
                result[i++] = entry;
            }
        }
        return result;
    }
    public String toString() {
        StringBuilder sb=new StringBuilder();
        sb.append('[');
        for (byte[] entry : table) {
            if (entry != null) {
                if (sb.length() > 1) {
                    sb.append(" , ");
                }
                sb.append('"');
                sb.append(RawParseUtils.decode(entry));
                sb.append('"');
                sb.append('(');
                // Each entry is shown with its probe distance, as in ["a"(0) , "b"(1)].
                sb.append(indexOf(entry));
                sb.append(')');
            }
        }
        sb.append(']');
        return sb.toString();
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean contains(byte[] entry, int len, int hashCode) {
        return findEntry(entry, len, hashCode) != null;
    }

    public static class SegmentHasher {
        private int hash;
        private int position;
        private int limit;
        private byte[] bytes;
        public SegmentHasher(byte[] bytes, int limit) {
            reset(bytes, limit);
        }
        public int getHash() {
            return hash;
        }
        // Hashes up to the next '/' or the limit
        public int hashSegment() {
            for (; ; ){
                // Bytes are signed, so values above 127 add negatively. hashRest uses the same
                // formula, so a hash gathered over several calls equals hashRest over the same
                // bytes.
                hash = (hash * 31) + bytes[position];
                position++;
                // Needs position below limit on entry, and does not consume the '/', which starts
                // the next segment. For "a/b", the first call returns 97 and stops at the '/'; the
                // second adds '/' and 'b' to reach 94772.
                if (position != limit && bytes[position] != '/') {
                    continue;
                }
                break;
            }
            return hash;
        }
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < position; i++) {
                sb.append((char) bytes[i]);
            }
            sb.append(" | ");
            for (int i = position; i < limit; i++) {
                sb.append((char) bytes[i]);
            }
            return sb.toString();
        }
        public int hashRest() {
            while (position < limit) {
                hash = (hash * 31) + bytes[position];
                position++;
            }
            return hash;
        }


        public boolean hasMore() {
            return position < limit;
        }
        public void reset(byte[] bytes, int limit) {
            this.bytes = bytes;
            this.limit = limit;
            position =0;
            hash=0;
        }
        public int getPosition() {
            return position;
        }
    }
}
