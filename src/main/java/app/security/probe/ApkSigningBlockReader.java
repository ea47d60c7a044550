/*
 * Reads the ID-value pairs in an APK's signing block and turns them into strings keyed by ID.
 * readIdValuePairs hands the file's channel to findSigningBlock. That method searches backward
 * from the end for the end of central directory record, follows its central directory offset,
 * checks the footer just before that offset and reads the whole block. parseIdValuePairs then cuts
 * the pairs region into slices that share that buffer, in file order, and readIdValuePairs copies
 * each slice into a String. Failures after the path check are swallowed, so callers get whatever
 * pairs were collected.
 */
package app.security.probe;

import android.text.TextUtils;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApkSigningBlockReader {

    /**
     * Reads the ID-value pairs of the APK Signing Block as strings, skipping one block ID.
     *
     * @param apkPath path of the APK file
     * @return the pairs by ID, or null if the path is empty
     */
    public static HashMap<Integer, String> readIdValuePairs(String apkPath) {

        // An empty path returns null rather than an empty map, so callers can tell it apart from a
        // file whose block yielded no pairs.
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        HashMap<Integer, String> map = new HashMap<Integer, String>();
        RandomAccessFile file = null;
        try {
            // The file is closed in the finally block whether or not parsing succeeds.
            file = new RandomAccessFile(apkPath, (String) pgla.a(16777217, 0, 0L, "", new byte[]{103}));
            FileChannel apkChannel = file.getChannel();
            // When findSigningBlock returns null, getFirst throws NullPointerException, which the
            // outer catch swallows, so the method returns the still-empty map.
            Pair<ByteBuffer, Long> pair = findSigningBlock(apkChannel);
            ByteBuffer byteBuffer = pair.getFirst();
            Map<Integer, ByteBuffer> results = parseIdValuePairs(byteBuffer);
            for (Map.Entry<Integer, ByteBuffer> entry : results.entrySet()) {
                if(entry == null){
                    continue;
                }
                if (entry.getKey() == null) {
                    continue;
                }
                int key = entry.getKey().intValue();
                // Entries with this ID are skipped and never reach the map.
                if(key == 1896449818){
                    continue;
                }
                try{
                    // Each value is a slice sharing the block's backing array, so position and
                    // limit are shifted by arrayOffset to copy only the payload; e.g. arrayOffset
                    // 20, position 0, limit 32 copies array indices 20 to 52.
                    byte[] result = entry.getValue().array();
                    int arrayOffset = entry.getValue().arrayOffset();
                    result = Arrays.copyOfRange(result, entry.getValue().position()+arrayOffset, entry.getValue().limit()+arrayOffset);
                    // The bytes are decoded with the platform default charset; a failure on one
                    // entry is caught so the remaining entries are still converted.
                    String md5 = new String(result);
                    map.put(entry.getKey(), md5);
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * <p>A tuple of two elements.
     */
    public static final class Pair<A, B> {
        private final A first;
        private final B second;

        private Pair(A first, B second) {
            this.first = first;
            this.second = second;
        }

        public static Pair of(ByteBuffer first, Long second) {
            return new Pair(first, second);
        }

        public final A getFirst() {
            return this.first;
        }

        /**
         * Pairs are equal when both elements are equal under equals, with null matching only null;
         * the exact class comparison rejects any other type.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null) {
                return false;
            }
            boolean _equals;
            if (Pair.class != other.getClass()) {
                return false;
            }
            Pair rPair = (Pair) other;
            A a = this.first;
            if (a == null) {
                if (rPair.first != null) {
                    return false;
                }
            } else if (!a.equals(rPair.first)) {
                return false;
            }
            B b = this.second;
            if (b == null) {
                if (rPair.second == null) {
                    _equals = true;
                } else {
                    _equals = false;
                }
                return _equals;
            }
            return b.equals(rPair.second);
        }

        @Override
        public final int hashCode() {
            // Combines as (hash(first) + 31) * 31 + hash(second), with null hashing to 0; e.g. two
            // null elements give 961.
            int i2 = 0;
            int a;
            if (this.first == null) {
                a = 0;
            } else {
                a = this.first.hashCode();
            }
            a = (a + 31) * 31;
            B b = this.second;
            if (b != null) {
                i2 = b.hashCode();
            }
            return a + i2;
        }
    }

    /**
     * Checked exception for structural problems found while locating or parsing the block;
     * readIdValuePairs swallows it with every other failure.
     */
    public static final class ApkFormatException extends Exception {
        public ApkFormatException(String message) {
            super(message);
        }
    }

    /**
     * <p>Locates the APK Signing Block in front of the central directory and returns it
     * together with its file offset, or null if there is none.
     */
    public static Pair<ByteBuffer, Long> findSigningBlock(FileChannel fileChannel) throws IOException, ApkFormatException {
        long apkSize = fileChannel.size();
        int commentLength = 0;

        // Below 22 bytes there is no room for the fixed-size end record, so the file is rejected
        // before any seek.
        if (apkSize < 22) {
            throw new IOException((String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
        }
        // This is the candidate record offset for an empty comment; each loop pass moves one byte
        // earlier, assuming a comment that many bytes long.
        long endCentralDirectoryOffset = apkSize - 22;
        // The end of central directory record may be followed by a comment of up to 65535 bytes.
        long fourBytesBeforeEOCD = Math.min(endCentralDirectoryOffset,
                CONSTANT_MAX_SEARCH_LEN);

        // The loop runs while commentLength <= min(apkSize - 22, 65535), so a 100-byte file tries
        // offsets 78 down to 0.
        while (commentLength <= fourBytesBeforeEOCD) {
            long currentEOCDOffset = endCentralDirectoryOffset - commentLength;
            ByteBuffer sig = ByteBuffer.allocate(CONSTATNT_SIG_LEN);
            fileChannel.position(currentEOCDOffset);
            fileChannel.read(sig);

            sig.order(ByteOrder.LITTLE_ENDIAN);
            // A candidate counts only when its first four little-endian bytes equal the signature
            // constant and the length stored 20 bytes in equals the number of bytes assumed after
            // the record, which rejects signature bytes that happen to sit inside a comment.
            if (sig.getInt(0) == CONSTANT_END_DEX_SIG) {
                ByteBuffer shortBuffer = ByteBuffer.allocate(2);
                fileChannel.position(currentEOCDOffset + ZIP_EOCD_COMMENT_LEN_OFFSET);
                fileChannel.read(shortBuffer);
                shortBuffer.order(ByteOrder.LITTLE_ENDIAN);
                short realCommentLength = shortBuffer.getShort(0);

                if (realCommentLength == commentLength) {
                    ByteBuffer byteBuffer = ByteBuffer.allocate(CONSTATNT_SIG_LEN);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // size - comment - 6 lands 16 bytes into the end record, where the 4-byte
                    // central directory offset sits; e.g. a 1000-byte file with no comment reads
                    // bytes 994 to 997.
                    fileChannel.position(fileChannel.size() - realCommentLength - 6);
                    fileChannel.read(byteBuffer);
                    long cdOffset = byteBuffer.getInt(0);
                    // The offset must leave room for the 24-byte footer plus the 8-byte leading
                    // size, hence the minimum of 32.
                    if (((long) cdOffset) < 32) {
                        throw new ApkFormatException((String) pgla.a(16777217, 0, 0L, "", new byte[]{42}));
                    }

                    // The 24 bytes just before the central directory hold the block's trailing
                    // 8-byte size followed by two 8-byte magic halves at offsets 8 and 16.
                    ByteBuffer frontMagic = ByteBuffer.allocate(24);
                    fileChannel.position(cdOffset - 24);
                    fileChannel.read(frontMagic);
                    frontMagic.order(ByteOrder.LITTLE_ENDIAN);
                    long apkSignatureMagicLo = frontMagic.getLong(8);
                    long apkSignatureMagicHi = frontMagic.getLong(16);

                    // If either half differs, there is no signing block, and null is returned
                    // rather than an exception.
                    if (apkSignatureMagicLo != CONSTANT_VAL1 || apkSignatureMagicHi != CONSTANT_VAL2) {
                        return null;
                    }

                    final int SIZE_OF_BLOCK_LEN = 8;
                    long sizeOf2ndBlock = frontMagic.getLong(0);
                    // The trailing size counts everything after the leading size field, so it must
                    // cover at least the 24-byte footer, and adding 8 must still fit an int for
                    // the allocation.
                    if (sizeOf2ndBlock < frontMagic.capacity() || sizeOf2ndBlock > Integer.MAX_VALUE
                            - SIZE_OF_BLOCK_LEN) {
                        return null;
                    }

                    // Example: a trailing size of 4088 gives totalSize 4096, so the block starts
                    // 4096 bytes before the central directory.
                    int totalSize = (int) (SIZE_OF_BLOCK_LEN + sizeOf2ndBlock);
                    long apkSigningBlockOffset = cdOffset - totalSize;
                    //文件不完整
                    if (apkSigningBlockOffset < 0) {
                        return null;
                    }
                    fileChannel.position(apkSigningBlockOffset);
                    ByteBuffer apkSigningBlock = ByteBuffer.allocate(totalSize);
                    fileChannel.read(apkSigningBlock);
                    apkSigningBlock.order(ByteOrder.LITTLE_ENDIAN);
                    // The leading size must match the trailing one; a mismatch means the block is
                    // inconsistent and null is returned.
                    long sizeOf1ndBlock = apkSigningBlock.getLong(0);
                    if (sizeOf1ndBlock != sizeOf2ndBlock) {
                        return null;
                    }
                    // The buffer's position is left where the read stopped; parseIdValuePairs
                    // works from capacity and absolute positions, so no rewind is needed.
                    return Pair.of(apkSigningBlock, apkSigningBlockOffset);
                }
            }
            commentLength++;
        }

        // This is reached when no offset in the search window has both the signature and a
        // matching comment length.
        throw new IOException((String) pgla.a(16777217, 0, 0L, "",
                new byte[]{}));
    }

    /**
     * These are compared against the little-endian longs at footer offsets 8 and 16.
     */
    private static final long CONSTANT_VAL1 = 2334950737559900225L;
    private static final long CONSTANT_VAL2 = 3617552046287187010L;
    /**
     * Upper bound on the comment length searched, the largest value a 16-bit length field can
     * hold.
     */
    private static final long CONSTANT_MAX_SEARCH_LEN = 65535L;
    private static final int ZIP_EOCD_COMMENT_LEN_OFFSET = 20;
    private static final int CONSTATNT_SIG_LEN = 4;
    private static final int CONSTANT_END_DEX_SIG = 101010256;

    /**
     * <p>
     * Each entry consists of:
     *
     * <ul>
     * <li>8-byte length of the following pair in little-endian
     * order
     * <li>4-byte integer ID value indicating the type of the pair
     * <li>variable-length payload
     * </ul>
     */
    public static LinkedHashMap<Integer, ByteBuffer> parseIdValuePairs(ByteBuffer apkSigningBlock) throws ApkFormatException {
        // Sizes and IDs are read with getLong and getInt, so only a little-endian buffer is
        // accepted.
        if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException((String) pgla.a(16777217, 0, 0L,
                    "", new byte[]{33}));
        }

        // This drops the 24-byte footer; together with skipping the leading 8-byte size below, the
        // pairs span bytes 8 up to capacity - 24, e.g. 8 to 4072 for a 4096-byte block.
        int sizeEntireIdValueBlock = apkSigningBlock.capacity() - 24;

        if (sizeEntireIdValueBlock < 8) {
            throw new IllegalArgumentException((String) pgla.a(16777217, 0, 0L,
                    "", new byte[]{113}));
        }

        apkSigningBlock.capacity();
        if (sizeEntireIdValueBlock > apkSigningBlock.capacity()) {
            throw new IllegalArgumentException((String) pgla.a(16777217, 0, 0L,
                    "", new byte[]{39}));
        }

        ByteBuffer result;
        int originalLimit = apkSigningBlock.limit();
        int originalPosition = apkSigningBlock.position();
        // The position and limit changes carve a slice over the pairs region, and the finally
        // block restores the caller's position and limit so the input buffer is left as it was.
        try {
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(sizeEntireIdValueBlock);
            ((Buffer) apkSigningBlock).position(8);
            result = apkSigningBlock.slice();
            // A slice starts out big-endian, so the order is copied explicitly.
            result.order(apkSigningBlock.order());
        } finally {
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(originalLimit);
            ((Buffer) apkSigningBlock).position(originalPosition);
        }

        LinkedHashMap<Integer, ByteBuffer> idValues = new LinkedHashMap();
        // Each pass consumes one length-prefixed entry; fewer than 8 bytes left means a truncated
        // length field and an ApkFormatException.
        while (result.hasRemaining()) {
            if (result.remaining() >= 8) {
                long pairSizeLong = result.getLong();
                // The length covers the 4-byte ID plus the payload, so it must be at least 4 and
                // fit an int.
                if (pairSizeLong < 4 || pairSizeLong > 2147483647L) {
                    throw new ApkFormatException((String) pgla.a(16777217, 0, 0L, "",
                            new byte[]{36}));
                }

                // nextEntryPos is fixed before the ID is read, so jumping to it afterwards lands
                // exactly pairSize bytes past the length field.
                int nextEntryPos = (int) pairSizeLong;
                nextEntryPos += result.position();

                int pairSize = (int) pairSizeLong;
                if (pairSize > result.remaining()) {
                    throw new ApkFormatException((String) pgla.a(16777217, 0, 0L, "",
                            new byte[]{113}));
                }

                // Example: a pairSize of 36 gives a 4-byte ID and a 32-byte value.
                int id = result.getInt();
                int valueSize = pairSize - 4;
                if (valueSize >= 0) {
                    ByteBuffer value;
                    int originalLimit2 = result.limit();
                    int originalPosition2 = result.position();
                    int valueEndPosition = originalPosition2 + valueSize;
                    if (valueEndPosition < originalPosition2 || valueEndPosition > originalLimit2) {
                        throw new BufferUnderflowException();
                    }

                    ((Buffer) result).limit(valueEndPosition);
                    try {
                        // The value is a view over this buffer's memory limited to valueSize
                        // bytes; the limit is restored in finally so later entries stay readable.
                        value = result.slice();
                        value.order(result.order());
                        ((Buffer) result).position(valueEndPosition);
                    } finally {
                        ((Buffer) result).limit(originalLimit2);
                    }
                    // A repeated ID replaces the earlier value but keeps its first insertion
                    // position in the LinkedHashMap.
                    idValues.put(id, value);
                    ((Buffer) result).position(nextEntryPos);
                } else {
                    throw new IllegalArgumentException((String) pgla.a(16777217, 0, 0L,
                            "", new byte[]{118}));
                }
            } else {
                throw new ApkFormatException((String) pgla.a(16777217, 0, 0L, "",
                        new byte[]{36}));
            }
        }
        return idValues;
    }
}
