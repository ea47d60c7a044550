/*
 * Shows bytes start to end-1 of a shared array as characters without copying, mapping each byte to
 * the char with its unsigned value, so 0xE9 reads as char 233.
 */
package unnamed;

public final class ByteSlice implements CharSequence
{
    public static final ByteSlice EMPTY = new ByteSlice(null, 0, 0);
    public final byte[] bytes;
    public final int start;
    public final int end;

    public ByteSlice(byte[] bytes, int start, int end)
    {
        this.bytes = bytes;
        this.start = start;
        this.end = end;
    }

    public char charAt(int index) {
        return (char) (this.bytes[this.start + index] & 0xFF);
    }

    public int length() {
        return this.end - this.start;
    }

    public CharSequence subSequence(int start, int end) {
        // Indices are relative to this slice: subSequence(1, 3) of a slice starting at 10 covers
        // array positions 11 and 12.
        return new ByteSlice(this.bytes, this.start + start, this.start + end);
    }

    public String toString()
    {
        int l = length();
        StringBuilder sb = new StringBuilder(l);
        for (int i = 0; i < l; i++) {
            sb.append((char)(this.bytes[(this.start + i)] & 0xFF));
        }
        return sb.toString();
    }
}
