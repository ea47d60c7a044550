package unnamed;

/**
 * The 32-bit words of a run-length compressed bitmap, read and changed in place by position.
 */
public interface BitmapWordSource {
    int getWord(int position);

    void orWord(int position, int mask);

    void andWord(int position, int mask);

    /** Number of words held. */
    int size();
}
