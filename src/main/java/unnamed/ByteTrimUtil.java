/*
 * Finds where a byte range begins and ends once carriage return, line feed, tab and space bytes
 * are skipped at its edges, using a 256-entry lookup table filled in the static block.
 */
package unnamed;

public class ByteTrimUtil {
    private static final boolean[] WHITESPACE_TABLE = new boolean[256];

    private ByteTrimUtil() {
    }

    public static boolean isWhitespace(byte b) {
        // Masking with 255 maps negative bytes to indexes 128 to 255, so every byte value stays
        // inside the table.
        return WHITESPACE_TABLE[b & 255];
    }

    public static int findTrimmedEnd(byte[] bytes, int start, int end) {
        int i;
        // Walks back from end - 1 while bytes are whitespace; the increment makes the result
        // exclusive, so an all-whitespace range gives start.
        for(i = end - 1; start <= i && isWhitespace(bytes[i]); --i) {
        }

        ++i;
        return i;
    }

    public static int findTrimmedStart(byte[] bytes, int start, int end) {
        int i = start;

        while(i < end && isWhitespace(bytes[i])) {
            ++i;
        }

        return i;
    }

    static {
        WHITESPACE_TABLE['\r'] = true;
        WHITESPACE_TABLE['\n'] = true;
        WHITESPACE_TABLE['\t'] = true;
        WHITESPACE_TABLE[' '] = true;
    }
}
