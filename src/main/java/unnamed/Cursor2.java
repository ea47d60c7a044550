/*
 * Declares a positional reader over a sized source, with stepping, skipping, seeking, resetting,
 * cloning and reading values through implementations.
 */
package unnamed;

public interface Cursor2 {
    int currentIndex();

    void skipBytes(long bytes);

    Cursor2 clone() throws CloneNotSupportedException;

    boolean next();

    long size();

    long getOffset();

    void seekTo(long position);

    void reset();

    boolean isExhausted();

    long readValue(int n);
}
