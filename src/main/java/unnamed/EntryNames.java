/*
 * Orders names byte by byte as unsigned values, comparing a name whose mode has type bits 16384 as
 * if it ended in '/'; also strips trailing slashes from path strings.
 */
package unnamed;

public class EntryNames {
    private EntryNames() {
    }
    public static int compareNames(byte[] aName, int aPos, int aEnd, int aMode,
            byte[] bName, int bPos, int bEnd, int bMode) {
        final int cmp = compareBytes(aName, aPos, aEnd, aMode, bName, bPos, bEnd, bMode);
        // When bytes and length are equal, the modes decide, so an entry with type bits 16384
        // sorts after a same-named entry of another mode: 47 minus 0.
        return cmp == 0 ? slashForMode(aMode) - slashForMode(bMode) : cmp;
    }
    private static int compareBytes(byte[] a, int aPos, int aEnd, int aMode, byte[] b, int bPos,
            int bEnd, int bMode) {


        int aChar;
        while (aPos < aEnd && bPos < bEnd) {
            aChar = a[aPos++] & 0xFF;
            final int bChar = b[bPos++] & 0xFF;
            if (aChar != bChar) {
                return aChar - bChar;
            }
        }

        // The shorter name continues with the character implied by its mode
        if (aPos < aEnd) {
            aChar = a[aPos] & 0xFF;
        } else if (bPos < bEnd) {
            // With a = "foo" in mode 16384 and b = "foo.c", '/' (47) meets '.' (46) and a sorts
            // after b; with any other mode, a contributes 0 and sorts first.
            aChar = slashForMode(aMode);
        } else {
            return 0;
        }

        int bChar;
        if (bPos < bEnd) {
            bChar = b[bPos] & 0xFF;
        } else {
            bChar = slashForMode(bMode);
        }
        return aChar - bChar;
    }
    public static int compareDirectoryNames(byte[] aName, int aPos, int aEnd, byte[] bName,
            int bPos, int bEnd, int bMode) {


        // a is compared as if its mode were 16384, whatever its real mode.
        return compareBytes(aName, aPos, aEnd, 16384, bName, bPos, bEnd, bMode);
    }
    public static String stripTrailingSlashes(String path) {
        if (path == null || path.isEmpty()) {
            return path;
        }
        int i = path.length();

        if (path.charAt(path.length() - 1) != '/') {
            return path;
        }

        do {
            i--;
        } while (i > 0 && path.charAt(i - 1) == '/');
        // The loop stops at index 0, so "///" becomes the empty string and "a//" becomes "a".
        return path.substring(0, i);
    }

    // Modes whose type bits equal 16384 sort as if followed by '/'
    private static int slashForMode(int m) {
        return (m & 0xf000) == 16384 ? '/' : 0;
    }
}
