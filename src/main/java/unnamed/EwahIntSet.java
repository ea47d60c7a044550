/*
 * Answers membership queries on an EWAH compressed bitmap by decoding it lazily. contains pulls
 * set bits from the bitmap's iterator into a plain long array, one 64-bit word at a time, so later
 * lookups in already decoded ranges are simple array reads. lastIndex records how far decoding has
 * reached, and containsOrPending uses it to tell undecided indices from ruled-out ones. or, andNot
 * and xor return new instances over the combined bitmap, whose decoding starts over.
 */
package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;
import com.googlecode.javaewah.IntIterator;

public final class EwahIntSet {
    private final EWAHCompressedBitmap bitmap;
    /**
     * Last set bit read from the iterator, or -1 before any read; it can sit pending outside words
     * when the decode loop stops on it.
     */
    private int lastIndex = -1;
    private IntIterator iterator;
    private static final long[] EMPTY_WORDS = new long[0];
    /**
     * Decode cache where word n holds bits 64n to 64n+63; it starts empty and is grown once to
     * cover all of sizeInBits.
     */
    private long[] words;
    private final int sizeInBits;

    public EwahIntSet(EWAHCompressedBitmap bitmap) {
        this(bitmap, EMPTY_WORDS);
    }

    private EwahIntSet(EWAHCompressedBitmap bitmap, long[] words) {
        this.bitmap = bitmap;
        this.words = words;
        this.sizeInBits = bitmap.sizeInBits();
    }

    public final boolean contains(int i) {
        if (containsInWords(i)) {
            return true;
        } else if (i <= lastIndex || i >= sizeInBits) {
            return i == lastIndex;
        }
        // The first call creates the iterator and reads the first set bit, so an empty bitmap
        // answers false.
        if (iterator == null) {
            iterator = bitmap.intIterator();
            if (!iterator.hasNext()) {
                return false;
            }
            lastIndex = iterator.next();
        } else if (!iterator.hasNext()) {
            return false;
        }
        int niw = wordIndex(i);
        if (niw >= words.length) {
            // Sizing to the whole bitmap means later queries never need to grow the array again.
            long[] forceExpand = new long[wordIndex(sizeInBits) + 1];
            System.arraycopy(words, 0, forceExpand, 0, words.length);
            words = forceExpand;
        }
        int index = wordIndex(lastIndex);
        // The word being built starts with the pending lastIndex bit so that bit is not lost.
        long word = bitMask(lastIndex);
        int upTo = Math.max(lastIndex, i);
        // Rounds up to the end of a 64-bit word: with i = 70 and lastIndex = 3, upTo = 127, so
        // bits are decoded through 127.
        upTo |= 0x3f;
        while (iterator.hasNext()) {
            lastIndex = iterator.next();
            if (upTo >= lastIndex) {
                int newIndex = wordIndex(lastIndex);
                long newWord = bitMask(lastIndex);
                if (index == newIndex) {
                    word |= newWord;
                } else {
                    words[index] = word;
                    index = newIndex;
                    word = newWord;
                }
            } else {
                // The first bit past upTo stays in lastIndex as the new pending bit and is not
                // written to words.
                break;
            }
        }
        words[index] = word;
        // i is set only if its word was the last one built and its bit is in that word.
        return niw == index && (word & bitMask(i)) != 0;
    }

    private static final int wordIndex(int bitIndex) {
        return bitIndex >> 6;
    }

    private final boolean isEmpty() {
        return sizeInBits == 0;
    }

    private final boolean containsInWords(int bitIndex) {
        int widx = wordIndex(bitIndex);
        return widx < words.length && (words[widx] & bitMask(bitIndex)) != 0;
    }

    private static final long bitMask(int bitIndex) {
        // Java uses only the low 6 bits of a long shift count, so bitIndex 70 yields bit 6 of its
        // word.
        return 1L << bitIndex;
    }

    public final boolean containsOrPending(int index) {
        if (containsInWords(index)) {
            return true;
        } else {
            // True while i is still undecided, meaning it lies at or after the decode point and
            // inside the bitmap.
            return lastIndex <= index && index < sizeInBits;
        }
    }

    public final EwahIntSet or(EWAHCompressedBitmap bitmap) {
        if (bitmap.sizeInBits() == 0) {
            return this;
        }
        // OR only adds bits, so cached set bits stay valid and the cache is carried over.
        return new EwahIntSet(this.bitmap.or(bitmap), words);
    }

    public final EwahIntSet andNot(EWAHCompressedBitmap bitmap) {
        if (isEmpty()) {
            return this;
        }
        // andNot can clear bits, so the cache is dropped.
        return new EwahIntSet(this.bitmap.andNot(bitmap));
    }

    public final EwahIntSet xor(EWAHCompressedBitmap bitmap) {
        if (isEmpty()) {
            if (bitmap.sizeInBits() == 0) {
                return this;
            }
            // XOR of an empty set with the argument is the argument itself.
            return new EwahIntSet(bitmap);
        }
        return new EwahIntSet(this.bitmap.xor(bitmap));
    }

    public final EWAHCompressedBitmap getBitmap() {
        return bitmap;
    }
}
