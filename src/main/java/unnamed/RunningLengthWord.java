package unnamed;

/**
 * A running length word: a running bit, a running length and the number of
 * literal words that follow it. Bit 0 of the encoded word holds the running
 * bit, bits 1 to 16 the running length and bits 17 and up the number of
 * literal words.
 */
public final class RunningLengthWord implements Cloneable {

    /**
     * Number of verbatim/uncompressed words following the running length word.
     */
    public int numberOfLiteralWords;

    /**
     * The running bit associated with the running length.
     */
    public boolean runningBit;

    /**
     * The running length.
     */
    public int runningLength;

    /**
     * Position at which the next literal word will be read.
     */
    public int i = 0;

    /**
     * Create a new running length word.
     *
     * @param word The running length word.
     */
    public RunningLengthWord(int word) {
        // Unsigned shifts keep the counts non-negative. For example, 0x00060005 gives 3 literal
        // words, running length 2 and running bit true. Decoded literal counts range from 0 to
        // 32767.
        numberOfLiteralWords = word >>> 17;
        runningBit = (word & 1) != 0;
        // The shift binds tighter than the mask, so this is (word >>> 1) & 0xffff, giving 0 to
        // 65535.
        runningLength = word >>> 1 & 0xffff;
    }

    /**
     * Create a copy of this running length word.
     */
    @Override
    public RunningLengthWord clone() throws CloneNotSupportedException {
        RunningLengthWord clone = (RunningLengthWord) (super.clone());
        clone.i = i;
        clone.numberOfLiteralWords = numberOfLiteralWords;
        clone.runningBit = runningBit;
        clone.runningLength = runningLength;
        return clone;
    }

    /**
     * Get the total number of words associated with this running length.
     *
     * @return the total number of words associated with this running length.
     */
    public int getTotalWords() {
        // Decoded values sum to at most 65535 + 32767. The setters accept any int, though.
        return runningLength + numberOfLiteralWords;
    }

    /**
     * Set the number of literal words.
     *
     * @param numberOfLiteralWords the number of verbatim/uncompressed words.
     */
    public void setNumberOfLiteralWords(int numberOfLiteralWords) {
        this.numberOfLiteralWords = numberOfLiteralWords;
    }

    /**
     * Set the running bit value.
     *
     * @param runningBit the new running bit.
     */
    public void setRunningBit(boolean runningBit) {
        this.runningBit = runningBit;
    }

    /**
     * Set the new running length.
     *
     * @param rl the new running length.
     */
    public void setRunningLength(int rl) {
        // Not masked to 16 bits, unlike the value decoded from a word.
        this.runningLength = rl;
    }

    /**
     * Reset the content of the running length word from a new ewah compressed
     * word.
     *
     * @param newRlw the compressed ewah word.
     */
    public void reset(int newRlw) {
        numberOfLiteralWords = newRlw >>> 17;
        runningBit = (newRlw & 1) != 0;
        runningLength = newRlw >>> 1 & 0xffff;
        // Resetting i lets one object be reused for each new word while literal reading restarts
        // from zero.
        i = 0;
    }

    /**
     * Reset the content of the running length word from a buffer.
     *
     * @param buffer     read the rlw from that buffer.
     */
    public void resetFromBuffer(RunningBitmapWord buffer) {
        // Reads the word at buffer.position but does not move the position.
        reset(buffer.buffer.getWord(buffer.position));
    }

    /**
     * Get the running bit.
     *
     * @return the running bit.
     */
    public boolean getRunningBit() {
        return runningBit;
    }

    /**
     * Get the running length.
     *
     * @return the running length.
     */
    public int getRunningLength() {
        return runningLength;
    }

    /**
     * Get the literal words.
     *
     * @return the literal words.
     */
    public int getNumberOfLiteralWords() {
        return numberOfLiteralWords;
    }

    @Override
    public String toString() {
        return "running bit = " + getRunningBit() + " running length = "
                + getRunningLength() + " number of lit. words "
                + getNumberOfLiteralWords();
    }

    /**
     * Remove the first elem words, taken from the running length first and
     * then from the literal words.
     *
     * @param elem the number of elements to remove.
     */
    public void discard(int elem) {
        // Running words are taken first. Example: running length 2, literals 3, discard 4 leaves
        // running length 0, i advanced by 2 and 1 literal. Callers must keep elem at most
        // getTotalWords(), or the literal count goes negative.
        if (runningLength >= elem) {
            runningLength -= elem;
        } else {
            elem -= runningLength;
            runningLength = 0;
            i += elem;
            numberOfLiteralWords -= elem;
        }
    }

    /**
     * Constructor
     *
     * @param that the buffer and position to read the running length word from.
     */
    public RunningLengthWord(RunningBitmapWord that) {
        this(that.buffer.getWord(that.position));
    }
}
