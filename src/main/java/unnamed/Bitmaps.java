package unnamed;

import java.util.Arrays;

import com.googlecode.javaewah32.IteratingRLW32;

/** ORs the words of a run-length iterator into a word buffer (JavaEWAH's own is protected). */
public final class Bitmaps {
    private Bitmaps() {
    }

    /** Returns the number of buffer words written; consumes what it read from the iterator. */
    public static int inplaceOr(int[] bitmap, IteratingRLW32 i) {
        int pos = 0;
        int s;
        while ((s = i.size()) > 0) {
            if (pos + s < bitmap.length) {
                final int runLength = i.getRunningLength();
                if (i.getRunningBit()) {
                    Arrays.fill(bitmap, pos, pos + runLength, ~0);
                }
                pos += runLength;
                final int literals = i.getNumberOfLiteralWords();
                for (int k = 0; k < literals; ++k) {
                    bitmap[pos++] |= i.getLiteralWordAt(k);
                }
                if (!i.next()) {
                    return pos;
                }
            } else {
                int howMany = bitmap.length - pos;
                int runLength = i.getRunningLength();
                if (pos + runLength > bitmap.length) {
                    if (i.getRunningBit()) {
                        Arrays.fill(bitmap, pos, bitmap.length, ~0);
                    }
                    i.discardFirstWords(howMany);
                    return bitmap.length;
                }
                if (i.getRunningBit()) {
                    Arrays.fill(bitmap, pos, pos + runLength, ~0);
                }
                pos += runLength;
                for (int k = 0; pos < bitmap.length; ++k) {
                    bitmap[pos++] |= i.getLiteralWordAt(k);
                }
                i.discardFirstWords(howMany);
                return pos;
            }
        }
        return pos;
    }
}
