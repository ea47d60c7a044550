/*
 * Reads a pack index from a stream and answers lookups by object id or by sorted position. The
 * constructor reads, in order, a 256-entry table of cumulative counts, the 20-byte ids of each
 * first-byte bucket, all CRC32 values, all 32-bit offsets, any 64-bit offsets, and a 20-byte pack
 * checksum, and keeps each bucket in its own arrays. An id lookup picks the bucket from the id's
 * first byte and binary-searches its ids. A position lookup finds the bucket through the
 * cumulative counts and the slot within it by subtraction. An offset with its top bit set points
 * into the 64-bit offset table, and the iterator walks the buckets with the same decoding.
 */
package unnamed;

import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

public class PackIndexV2
extends PackIndex2 {
    private static final long IS_O64 = 0x80000000L;
    private static final int FANOUT = 256;
    private static final int[] NO_INTS = new int[]{};
    private static final byte[] NO_BYTES = new byte[]{};
    /**
     * Entry k is the number of ids whose first byte is at most k, so entry 255 is the object
     * count.
     */
    private final long[] idxHeader;
    /**
     * Per bucket, the raw 20-byte ids packed into ints, five ints per id.
     */
    public int[][] idOffsets;
    /**
     * Per bucket, one 4-byte big-endian offset per id; the array length divided by 4 is the
     * bucket's id count.
     */
    public byte[][] ooffset;
    private byte[][] crc32 = null;
    /**
     * 8-byte offsets, reached through 32-bit offsets whose top bit is set.
     */
    public byte[] o64;
    private long objectCnt;

    public PackIndexV2(InputStream in) throws IOException {
        byte[] fanoutRaw = new byte[1024];
        IO.readFully(in, fanoutRaw, 0, fanoutRaw.length);
        this.idxHeader = new long[256];
        int i = 0;
        while (i < this.idxHeader.length) {
            this.idxHeader[i] = BigEndianCodec.readUnsignedInt(fanoutRaw, i * 4);
            ++i;
        }
        this.objectCnt = this.idxHeader[255];
        this.idOffsets = new int[256][];
        this.ooffset = new byte[256][];
        this.crc32 = new byte[256][];
        int k = 0;
        while (k < 256) {
            int nBytes;
            // A bucket's size is the difference of adjacent cumulative counts. For example, counts
            // 3 then 7 give 4 ids in bucket k.
            long bc = k == 0 ? this.idxHeader[k] : this.idxHeader[k] - this.idxHeader[k - 1];
            if (bc == 0) {
                this.idOffsets[k] = NO_INTS;
                this.ooffset[k] = NO_BYTES;
                this.crc32[k] = NO_BYTES;
            } else {
                // A decreasing count table gives a negative size, which is rejected.
                if (bc < 0) {
                    throw new IOException(MessageFormat.format(SettingsStore.getInstance().negativeLengthMessage, bc));
                }
                // Each id takes 20 bytes, and the byte count is capped so that the array length
                // fits in an int.
                long nBytesLong = bc * 20;
                if (nBytesLong > 0x7FFFFFF7L) {
                    throw new IOException(SettingsStore.getInstance().tooLargeMessage);
                }
                nBytes = (int)nBytesLong;
                byte[] idRaw = new byte[nBytes];
                // Five ints per id, so the int array holds the same bytes as idRaw.
                int[] ids = new int[nBytes >>> 2];
                IO.readFully(in, idRaw, 0, idRaw.length);
                int j = 0;
                int p = 0;
                while (p < ids.length) {
                    ids[p] = BigEndianCodec.readInt(idRaw, j);
                    ++p;
                    j += 4;
                }
                this.idOffsets[k] = ids;
                this.ooffset[k] = new byte[(int)(4 * bc)];
                this.crc32[k] = new byte[(int)(4 * bc)];
            }
            ++k;
        }
        // The stream holds every CRC table before every offset table, so these two loops must run
        // in this order.
        int qword = 0;
        while (qword < 256) {
            IO.readFully(in, this.crc32[qword], 0, this.crc32[qword].length);
            ++qword;
        }
        int nLargeOffsets = 0;
        int i2 = 0;
        while (i2 < 256) {
            IO.readFully(in, this.ooffset[i2], 0, this.ooffset[i2].length);
            int j = 0;
            while (j < this.ooffset[i2].length) {
                // A negative first byte means the top bit of the big-endian offset is set, so one
                // more 8-byte entry must be read from o64.
                if (this.ooffset[i2][j] < 0) {
                    ++nLargeOffsets;
                }
                j += 4;
            }
            ++i2;
        }
        if (nLargeOffsets > 0) {
            this.o64 = new byte[8 * nLargeOffsets];
            IO.readFully(in, this.o64, 0, this.o64.length);
        } else {
            this.o64 = NO_BYTES;
        }
        this.packChecksum = new byte[20];
        IO.readFully(in, this.packChecksum, 0, this.packChecksum.length);
    }

    private long getOffset(int levelOneBase, int levelTwoIdx) {
        // With the top bit set, the low 31 bits times 8 give the byte position in o64. For
        // example, 0x80000002 reads the 8-byte offset at byte 16.
        long o1 = BigEndianCodec.readUnsignedInt(this.ooffset[levelOneBase], levelTwoIdx << 2);
        if ((o1 & 0x80000000L) != 0L) {
            int o64p = (int)(o1 & 0x7FFFFFFF) * 8;
            return BigEndianCodec.readLongFromHalves(this.o64, o64p);
        }
        return o1;
    }

    private int getLevelTwo(long nthPosition, int levelOneBase) {
        // Subtracts the count of all earlier buckets. For example, position 5 in bucket 2 with
        // idxHeader[1] = 3 gives slot 2.
        return (int)(nthPosition - (levelOneBase > 0 ? this.idxHeader[levelOneBase - 1] : 0));
    }

    private int getLevelOne(long nthPosition) {
        // The bucket holding position n is the first one whose cumulative count exceeds n, hence
        // the search for n + 1. On an exact hit, equal counts belong to empty buckets, so the loop
        // steps back to the first of them. For example, with counts [0,3,3,7] and position 2, the
        // search for 3 may land on 1 or 2 and settles on bucket 1.
        int levelOneBase = Arrays.binarySearch(this.idxHeader, nthPosition + 1);
        if (levelOneBase >= 0) {
            long val = this.idxHeader[levelOneBase];
            while (levelOneBase > 0 && val == this.idxHeader[levelOneBase - 1]) {
                --levelOneBase;
            }
        } else {
            levelOneBase = -(levelOneBase + 1);
        }
        return levelOneBase;
    }

    /**
     * Binary search over the bucket's ids in the range [low, high), where id mid starts at int mid
     * * 5. Returns the id's slot in the bucket, or -1 if it is absent.
     */
    private int index(AnyObjectId objId, int levelOneBase) {
        int[] data = this.idOffsets[levelOneBase];
        int high = this.ooffset[levelOneBase].length >>> 2;
        if (high == 0) {
            return -1;
        }
        int low = 0;
        do {
            // Parsed as (low + high) >>> 1; the unsigned shift keeps the midpoint non-negative
            // even if the sum overflows.
            int mid = low + high >>> 1;
            int cmp = objId.compareTo(data, (mid << 2) + mid);
            if (cmp < 0) {
                high = mid;
                continue;
            }
            if (cmp == 0) {
                return mid;
            }
            low = mid + 1;
        } while (low < high);
        return -1;
    }

    @Override
    public long findOffset(AnyObjectId objId) {
        int levelOneBase = objId.getFirstByte();
        int levelTwoBase = this.index(objId, levelOneBase);
        // Returns -1 when the id is not in the index.
        return levelTwoBase == -1 ? -1L : this.getOffset(levelOneBase, levelTwoBase);
    }

    @Override
    public ObjectId getObjectId(long i) {
        int levelOneBase = this.getLevelOne(i);
        int levelTwoBase = this.getLevelTwo(i, levelOneBase);
        return ObjectId.fromRaw(this.idOffsets[levelOneBase], (levelTwoBase << 2) + levelTwoBase);
    }

    @Override
    public void collectPrefix(Set<ObjectId> matches, AbbreviatedObjectId id, int matchLimit) throws IOException {
        // Finds any id in the bucket with this prefix, steps back to the first such id, then adds
        // ids in order until the prefix stops matching or the set's size exceeds matchLimit. The
        // set can therefore end with matchLimit + 1 entries.
        int[] data = this.idOffsets[id.getFirstByte()];
        int max = this.ooffset[id.getFirstByte()].length >>> 2;
        if (max == 0) {
            return;
        }
        int low = 0;
        int high = max;
        do {
            int mid = low + high >>> 1;
            int cmp = id.prefixCompare(data, getFirstByteOffset(mid));
            if (cmp < 0) {
                high = mid;
                continue;
            }
            if (cmp == 0) {
                // Step back to the first matching id, then collect forward
                while (mid > 0 && id.prefixCompare(data, getFirstByteOffset(mid - 1)) == 0) {
                    --mid;
                }
                while (mid < max && id.prefixCompare(data, getFirstByteOffset(mid)) == 0) {
                    matches.add(ObjectId.fromRaw(data, getFirstByteOffset(mid)));
                    if (matches.size() > matchLimit) {
                        break;
                    }
                    ++mid;
                }
                return;
            }
            low = mid + 1;
        } while (low < high);
    }

    @Override
    public Iterator<PackIndex2.IndexEntry> iterator() {
        return new EntryIterator();
    }

    @Override
    public long findOffsetAt(long nthPosition) {
        int levelOneBase = this.getLevelOne(nthPosition);
        int levelTwoBase = this.getLevelTwo(nthPosition, levelOneBase);
        return this.getOffset(levelOneBase, levelTwoBase);
    }

    @Override
    public long getObjectCount() {
        return this.objectCnt;
    }

    @Override
    public long getLargeOffsetCount() {
        // Each large offset takes 8 bytes.
        return this.o64.length / 8;
    }

    @Override
    public long getCRC32(AnyObjectId objId) throws MissingObjectException {
        int levelOneBase = objId.getFirstByte();
        int levelTwoBase = this.index(objId, levelOneBase);
        if (levelTwoBase == -1) {
            // Unlike findOffset, which returns -1, an unknown id raises an exception here.
            throw new MissingObjectException(objId.copy(), "unknown");
        }
        return BigEndianCodec.readUnsignedInt(this.crc32[levelOneBase], levelTwoBase << 2);
    }

    private static int getFirstByteOffset(int foundIndex) {
        // Computes foundIndex * 5 as foundIndex * 4 + foundIndex, the int position of an id within
        // a bucket's array.
        int ptr = foundIndex << 2;
        return ptr + foundIndex;
    }

    @Override
    public boolean hasCRC32() {
        return true;
    }

    /**
     * idx1 is the current bucket, and idx2 is the int position of the next id within it, advancing
     * by 5.
     */
    public class EntryIterator
    extends PackIndex2.AbstractEntryIterator {
        public int idx1 = 0;
        public int idx2 = 0;

        private EntryIterator() {
        }

        @Override
        public PackIndex2.IndexEntry createCopier() {
            return new PackIndex2.IndexEntry(){

                @Override
                public void write() {
                    // next has already advanced idx2, so the current entry's id starts 5 ints
                    // earlier.
                    this.writer.writeEntry(idOffsets[idx1], idx2 - 5);
                }
            };
        }

        @Override
        public PackIndex2.IndexEntry next() {
            int nBytes;
            // Skips empty and exhausted buckets, and throws once all 256 are used up.
            while (true) {
                if (idx1 >= idOffsets.length) {
                    throw new NoSuchElementException();
                }
                if (idx2 < idOffsets[idx1].length) break;
                idx2 = 0;
                ++idx1;
            }
            // idx2 / 5 is the id's slot in the bucket, and times 4 it is the slot's byte position
            // in ooffset.
            long offset = BigEndianCodec.readUnsignedInt(ooffset[idx1], nBytes = idx2 / 5 * 4);
            if ((offset & 0x80000000L) != 0L) {
                int o64p = (int)(offset & 0x7FFFFFFF) * 8;
                offset = BigEndianCodec.readLongFromHalves(o64, o64p);
            }
            // The decoded offset is stored on the iterator's entry field, which is the object
            // returned.
            entry.offset = offset;
            idx2 += 5;
            returnedCount += 1L;
            return entry;
        }
    }
}
