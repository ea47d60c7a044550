package unnamed;

/** This represents a portion of a RunningBitmap: a run (of 1 or 0 bits) or a set of literal
 * words. */

public final class RunningBitmapWord implements Cloneable{

    public final BitmapWordSource buffer;

    /**
     * Used for sets of literal words.
     */
    public static final int MAX_LITERAL_WORDS = (1 << 15) - 1;

    /**
     * Largest running length that fits in a marker word.
     */
    public static final int MAX_RUNNING_LENGTH = (1 << 16) - 1;

    /**
     * Marker word layout: bit 0 is the running bit, bits 1-16 the running length, bits 17-31 the
     * literal word count. This mask keeps bit 0 and bits 17-31.
     */
    private static final int RUNNING_LENGTH_CLEAR_MASK = 0xfffe0001;

    private static final int LITERAL_WORDS_CLEAR_MASK = 0xfffe0000;

    private static final int RUNNING_LENGTH_MASK = 0x0001fffe;

    private static final int LITERAL_BITS = 15;

    /**
     * Number of bits holding the running length
     */
    public static final int RUNNING_LENGTH_BITS = 16;

    private static final int LOW_17_BITS_MASK = 0x0001ffff;


    /** Position of the marker word in the buffer */
    public int position;

    public RunningBitmapWord(BitmapWordSource buffer, int startPosition) {
        this.buffer = buffer;
        this.position = startPosition;
    }

    public void setRunningBit(boolean b) {
        setRunningBit(buffer, position, b);
    }

    public int getRunningLength() {
        return getRunningLength(buffer, position);
    }

    /**
     * Total words covered by this marker: the run plus the literal words that follow it.
     */
    public int size() {
        return getRunningLength() + getNumberOfLiteralWords() ;
    }

    public void setRunningLength(int runningLength) {
        setRunningLength(buffer, position, runningLength);
    }

    @Override
    public String toString() {
        return "running bit = " + getRunningBit() + " running length = " + getRunningLength() + " number of lit. words " + getNumberOfLiteralWords();
    }

    public void setNumberOfLiteralWords(int literalWords) {
        setNumberOfLiteralWords(buffer, position, literalWords);
    }

    public int getNumberOfLiteralWords() {
        return getNumberOfLiteralWords(buffer, position);
    }

    public boolean getRunningBit() {
        return getRunningBit(buffer, position);
    }

    /**
     * Sets the running length of the marker word at the given position.
     *
     */
    public static void setRunningLength(BitmapWordSource buffer,
            int positon, int runningLength) {
        // Fill the running-length bits, then mask in the new value
        buffer.orWord(positon, RUNNING_LENGTH_MASK);
        // Bits 1-16 were all set above, so this AND leaves exactly the new length there, while bit
        // 0 and bits 17-31 are kept. For example, length 5 ANDs with 0xfffe000b. Lengths above
        // MAX_RUNNING_LENGTH keep only their low 16 bits.
        buffer.andWord(positon, runningLength <<1 | RUNNING_LENGTH_CLEAR_MASK);
    }

    /**
     * Sets the running bit of the marker word at the given position.
     */
    public static void setRunningBit(BitmapWordSource buffer,
            int position, boolean b) {
        if (b)
            buffer.orWord(position, 0x00000001);
        else
            buffer.andWord(position, 0xfffffffe);
    }

    /**
     * @return the numberOfLiteralWords
     */
    public static int getNumberOfLiteralWords(BitmapWordSource buffer, int position) {
        int word = buffer.getWord(position);
        // The unsigned shift by 17 leaves only the top 15 bits, so the result is
        // 0..MAX_LITERAL_WORDS even when bit 31 is set.
        return word >>> (RUNNING_LENGTH_BITS + 1);
    }

    /**
     * @return the runningLength
     */
    public static int getRunningLength(BitmapWordSource buffer, int position) {
        // >>> : unsigned shift, so that the sign bit is shifted
        int word = buffer.getWord(position);
        // Drops the running bit, then keeps 16 bits, giving 0..MAX_RUNNING_LENGTH.
        return (word >>> 1) & MAX_RUNNING_LENGTH;
    }

    public static boolean getRunningBit(BitmapWordSource buffer, int position) {
        int i = buffer.getWord(position);
        return (i & 1) != 0;
    }

    /**
     * Set the number of following literal words.
     *
     */
    public static void setNumberOfLiteralWords(BitmapWordSource buffer,
            int positon, int numberOfLiteralWords) {
        buffer.orWord(positon, LITERAL_WORDS_CLEAR_MASK);
        // Bits 17-31 were all set above; the AND writes the count there and keeps the low 17 bits.
        // Counts above MAX_LITERAL_WORDS lose their high bits.
        buffer.andWord(positon, numberOfLiteralWords << (RUNNING_LENGTH_BITS + 1)
                | LOW_17_BITS_MASK);
    }

    /**
     * Clone this object
     *
     * @return a clone
     */
    @Override
    public RunningBitmapWord clone() throws CloneNotSupportedException {
        // This is a shallow copy: the clone shares the same buffer and starts at the same
        // position.
        return (RunningBitmapWord) super.clone();
    }

}
