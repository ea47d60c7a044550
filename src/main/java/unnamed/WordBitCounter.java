/*
 * Counts set bits in a word-stream bitmap, adding to one running total that getCardinality reads
 * and clear resets. Runs of all-one words add 32 per word, and all-zero runs add nothing.
 */
package unnamed;

public final class WordBitCounter implements BitmapSelector {

  private int cardinality;

  public int getCardinality() {
    return cardinality;
  }

  @Override
  public void addLiteralWord(int word) {
    cardinality += Integer.bitCount(word);
  }

  @Override
  public void addStreamOfEmptyWords(boolean ones, int numWords) {
    if (ones) {
      cardinality += numWords * 32; // Each word represents 32-bits
    }
  }

  @Override
  public void addStreamOfLiteralWords(WordSource source, int start, int number) {
    for (int i = start; i < start + number; i++) {
      addLiteralWord(source.getWord(i));
    }
  }

  @Override
  public void addStreamOfNegatedLiteralWords(WordSource source, int start, int number) {
    for (int i = start; i < start + number; i++) {
      // Complementing counts the zero bits instead; e.g. 0x0000000F has 4 set bits, so its
      // negation adds 28.
      addLiteralWord(~source.getWord(i));
    }
  }

  @Override
  public void setSizeInBitsWithinLastWord(int size) {}

  @Override
  public void addWord(int word) {
    cardinality += Integer.bitCount(word);
  }

  @Override
  public void clear() {
    cardinality = 0;
  }
}
