/*
 * Converts between byte arrays and Base64 text in the standard alphabet with '=' padding, using
 * two lookup tables that the static block fills once. encode takes the input three bytes at a time
 * and splits each 24-bit group into four 6-bit indexes into ENCODE_TABLE, padding a trailing one
 * or two bytes. decode first removes spaces, tabs, CR and LF, then maps each character back
 * through DECODE_TABLE and accepts padding only in the final four-character group. Both methods
 * return null for null input, and decode returns null on the malformed inputs it checks for.
 */
package unnamed;

public final class Base642 {
    private static final int BITS_PER_BYTE = 8;
    private static final int BITS_PER_TRIPLET = 24;
    private static final int CHARS_PER_QUAD = 4;
    private static final char PAD_CHAR = '=';
    /**
     * As a byte this is 0x80, so b & SIGN_MASK is nonzero exactly when the byte is negative.
     */
    private static final int SIGN_MASK = -128;
    private static final int TWO_BYTE_BITS = 16;
    /**
     * Size of DECODE_TABLE; isBase64Char tests this bound before indexing, so any char from 128 up
     * is rejected instead of overflowing the array.
     */
    private static final int MAX_CHAR_COUNT = 128;
    /**
     * Maps a char code to its 6-bit value, or to -1 for chars outside the alphabet, including '='
     * and whitespace.
     */
    private static final byte[] DECODE_TABLE = new byte[MAX_CHAR_COUNT];
    private static final int ENCODE_TABLE_SIZE = 64;
    /**
     * Maps each 6-bit value 0..63 to its output char, the inverse of DECODE_TABLE.
     */
    private static final char[] ENCODE_TABLE = new char[ENCODE_TABLE_SIZE];

    /**
     * Compacts in place by moving each non-whitespace char forward and returns the new logical
     * length; slots past that length keep stale chars, so callers must read only up to the
     * returned count.
     */
    private static int stripWhitespace(char[] arr) {
        if (arr == null) {
            return 0;
        }
        int j = 0;
        for (char c : arr) {
            if (!isWhitespace(c)) {
                arr[j++] = c;
            }
        }
        return j;
    }

    private static boolean isBase64Char(char ch) {
        return ch < MAX_CHAR_COUNT && DECODE_TABLE[ch] != -1;
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int totalBits = bytes.length * 8;
        if (totalBits == 0) {
            return "";
        }
        // For example 5 bytes give 40 bits: one full triplet plus 16 remaining bits, so the output
        // is two quads, 8 chars. The remainder can only be 0, 8 or 16.
        int remainingBits = totalBits % 24;
        int tripletCount = totalBits / 24;
        char[] quads = new char[(remainingBits != 0 ? tripletCount + 1 : tripletCount) * 4];
        int tripletIndex = 0;
        int arrayIndex = 0;
        int quadIndex = 0;
        char[] dataBits = ENCODE_TABLE;
        while (tripletIndex < tripletCount) {
            // Worked example: "Man" (77, 97, 110) gives indexes 19, (1<<4)|6 = 22, (1<<2)|1 = 5
            // and 110&63 = 46, producing "TWFu".
            byte b1 = bytes[arrayIndex++];
            byte b2 = bytes[arrayIndex++];
            byte b3 = bytes[arrayIndex++];
            byte lowNibble = (byte) (b2 & 15);
            byte lowTwoBits = (byte) (b1 & 3);
            // Right shifts with the sign-extended bits cleared for negative bytes
            byte first = (byte) ((b1 & SIGN_MASK) != 0 ? (b1 >> 2) ^ 192 : b1 >> 2);
            // For b1 = -1 (0xFF), (b1 >> 2) ^ 192 truncates to 63, the top six bits of the byte;
            // XOR with 240 and 252 likewise keeps only the top four and two bits.
            byte second = (byte) ((b2 & SIGN_MASK) != 0 ? (b2 >> 4) ^ 240 : b2 >> 4);
            byte third = (byte) ((b3 & SIGN_MASK) != 0 ? (b3 >> 6) ^ 252 : b3 >> 6);
            quads[quadIndex++] = dataBits[first];
            quads[quadIndex++] = dataBits[(lowTwoBits << 4) | second];
            quads[quadIndex++] = dataBits[(lowNibble << 2) | third];
            quads[quadIndex++] = dataBits[b3 & 63];
            tripletIndex++;
        }
        // One leftover byte yields two chars plus "=="; the single byte 77 encodes as "TQ==",
        // because its low two bits, 1, shift to index 16.
        if (remainingBits == 8) {
            byte b1 = bytes[arrayIndex];
            byte lowTwoBits = (byte) (b1 & 3);
            byte first = (byte) ((b1 & SIGN_MASK) != 0 ? (b1 >> 2) ^ 192 : b1 >> 2);
            quads[quadIndex] = dataBits[first];
            quads[quadIndex + 1] = dataBits[lowTwoBits << 4];
            quads[quadIndex + 2] = PAD_CHAR;
            quads[quadIndex + 3] = PAD_CHAR;
        } else if (remainingBits == 16) {
            byte b1 = bytes[arrayIndex];
            byte b2 = bytes[arrayIndex + 1];
            byte lowNibble = (byte) (b2 & 15);
            byte lowTwoBits = (byte) (b1 & 3);
            byte first = (byte) ((b1 & SIGN_MASK) != 0 ? (b1 >> 2) ^ 192 : b1 >> 2);
            byte second = (byte) ((b2 & SIGN_MASK) != 0 ? (b2 >> 4) ^ 240 : b2 >> 4);
            quads[quadIndex] = dataBits[first];
            quads[quadIndex + 1] = dataBits[second | (lowTwoBits << 4)];
            quads[quadIndex + 2] = dataBits[lowNibble << 2];
            quads[quadIndex + 3] = PAD_CHAR;
        }
        return new String(quads);
    }

    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        char[] charArray = str.toCharArray();
        // Whitespace is removed before the length check, so line-broken input is measured only by
        // its alphabet and padding chars.
        int length = stripWhitespace(charArray);
        // Missing chars are never inferred; a length that is not a multiple of four after
        // stripping returns null.
        if (length % 4 != 0) {
            return null;
        }
        int quadCount = length / 4;
        // Empty or whitespace-only input decodes to an empty array.
        if (quadCount == 0) {
            return new byte[0];
        }
        // Sized as if every quad gave three bytes; the padded branches below copy into shorter
        // arrays.
        byte[] bytes = new byte[(quadCount * 3)];
        int charIndex = 0;
        int byteIndex = 0;
        int quadIndex = 0;
        // Every quad except the last must be four alphabet chars, so a '=' here fails isBase64Char
        // and returns null.
        while (quadIndex < quadCount - 1) {
            char c1 = charArray[charIndex++];
            if (!isBase64Char(c1)) {
                return null;
            }
            char c2 = charArray[charIndex++];
            if (!isBase64Char(c2)) {
                return null;
            }
            char c3 = charArray[charIndex++];
            if (!isBase64Char(c3)) {
                return null;
            }
            char c4 = charArray[charIndex++];
            if (!isBase64Char(c4)) {
                return null;
            }
            byte v1 = DECODE_TABLE[c1];
            byte v2 = DECODE_TABLE[c2];
            byte v3 = DECODE_TABLE[c3];
            byte v4 = DECODE_TABLE[c4];
            // Rebuilds 24 bits: v1 plus v2's top two bits form the first byte, v2's low four plus
            // v3's top four the second, and v3's low two plus v4 the third; the byte cast drops
            // bits shifted above bit 7.
            bytes[byteIndex++] = (byte) ((v1 << 2) | (v2 >> 4));
            bytes[byteIndex++] = (byte) (((v2 & 15) << 4) | ((v3 >> 2) & 15));
            bytes[byteIndex++] = (byte) ((v3 << 6) | v4);
            quadIndex++;
        }
        // The last quad may carry padding
        char c1 = charArray[charIndex];
        if (!isBase64Char(c1)) {
            return null;
        }
        char c2 = charArray[charIndex + 1];
        if (!isBase64Char(c2)) {
            return null;
        }
        byte v1 = DECODE_TABLE[c1];
        byte v2 = DECODE_TABLE[c2];
        char c3 = charArray[charIndex + 2];
        char c4 = charArray[charIndex + 3];
        // With no padding the last quad yields three full bytes and the array is returned at full
        // size.
        if (isBase64Char(c3) && isBase64Char(c4)) {
            byte v3 = DECODE_TABLE[c3];
            byte v4 = DECODE_TABLE[c4];
            bytes[byteIndex] = (byte) ((v1 << 2) | (v2 >> 4));
            bytes[byteIndex + 1] = (byte) (((v2 & 15) << 4) | ((v3 >> 2) & 15));
            bytes[byteIndex + 2] = (byte) (v4 | (v3 << 6));
            return bytes;
        } else if (isPadChar(c3) && isPadChar(c4)) {
            // With "==" only v1 and the top two bits of v2 carry data, so nonzero low bits are
            // rejected. "TQ==" passes: v1 19, v2 16, giving (19<<2)|(16>>4) = 77.
            if ((v2 & 15) != 0) {
                return null;
            }
            // byteIndex equals quadIndex*3 here, so the copied full quads are followed by the one
            // decoded byte.
            byte[] tmp = new byte[((quadIndex * 3) + 1)];
            System.arraycopy(bytes, 0, tmp, 0, quadIndex * 3);
            tmp[byteIndex] = (byte) ((v1 << 2) | (v2 >> 4));
            return tmp;
        } else if (isPadChar(c3) || !isPadChar(c4)) {
            return null;
        } else {
            byte v3 = DECODE_TABLE[c3];
            // With one '=' the low two bits of v3 carry no data and must be zero; "TWE=" has v3 4
            // and decodes to 77, 97.
            if ((v3 & 3) != 0) {
                return null;
            }
            byte[] tmp2 = new byte[((quadIndex * 3) + 2)];
            System.arraycopy(bytes, 0, tmp2, 0, quadIndex * 3);
            tmp2[byteIndex] = (byte) ((v1 << 2) | (v2 >> 4));
            tmp2[byteIndex + 1] = (byte) (((v3 >> 2) & 15) | ((v2 & 15) << 4));
            return tmp2;
        }
    }

    static {
        // Every slot starts at -1, so chars not assigned below fail isBase64Char; this block runs
        // after the array initializers, which come earlier in text order.
        for (int i = 0; i < MAX_CHAR_COUNT; i++) {
            DECODE_TABLE[i] = -1;
        }
        // Assigns values 0..25, 26..51, 52..61, then 62 and 63, the same positions ENCODE_TABLE
        // gets below, so the two tables invert each other.
        for (int i2 = 90; i2 >= 65; i2--) {
            DECODE_TABLE[i2] = (byte) (i2 - 65);
        }
        for (int i3 = 122; i3 >= 97; i3--) {
            DECODE_TABLE[i3] = (byte) ((i3 - 97) + 26);
        }
        for (int i4 = 57; i4 >= 48; i4--) {
            DECODE_TABLE[i4] = (byte) ((i4 - 48) + 52);
        }
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        for (int i5 = 0; i5 <= 25; i5++) {
            ENCODE_TABLE[i5] = (char) (i5 + 65);
        }
        int i6 = 0;
        for (int i7 = 26; i7 <= 51; i7++) {
            ENCODE_TABLE[i7] = (char) (i6 + 97);
            i6++;
        }
        int i8 = 0;
        for (int i9 = 52; i9 <= 61; i9++) {
            ENCODE_TABLE[i9] = (char) (i8 + 48);
            i8++;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Only these four chars are stripped by decode; any other whitespace, such as form feed, makes
     * decode return null.
     */
    private static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    private static boolean isPadChar(char ch) {
        return ch == PAD_CHAR;
    }
}
