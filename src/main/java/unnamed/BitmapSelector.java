package unnamed;

/** Receives the words of a compressed bitmap as they are produced (what WordBitCounter counts). */
public interface BitmapSelector {
    void addWord(int word);

    void addLiteralWord(int word);

    void addStreamOfLiteralWords(WordSource source, int start, int number);

    void addStreamOfEmptyWords(boolean ones, int numWords);

    void addStreamOfNegatedLiteralWords(WordSource source, int start, int number);

    void clear();

    void setSizeInBitsWithinLastWord(int size);
}
