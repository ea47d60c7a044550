package unnamed;

/** Iterates over the positions of clear bits in a run-length compressed bitmap. */
public final class BitSetIterator implements IntBitmapIterator {
  private final WordArray words;
  private final ChunkSource source;
  private final int size;
  private boolean hasNextValue;
  private long currentWord;
  private int wordIndex;
  private int wordEnd;
  private int bitOffset;
  private int runEnd;
  private int wordBase;

  public BitSetIterator(ChunkSource source, int size) {
    this.source = source;
    this.size = size;
    words = source.getWords();
    hasNextValue = prepareNext();
  }

  @Override
  public boolean hasNext() {
    return hasNextValue;
  }

  @Override
  public int next() {
    int nextValue;
    // Within a run of clear bits every position is reported in turn without reading words.
    if (hasNextInRun()) {
      nextValue = bitOffset++;
    } else {
      // x & -x keeps only the lowest set bit; bitCount(bit - 1) is its position, e.g. 0b1000 gives
      // 3.
      long lowestSetBit = currentWord & -currentWord;
      nextValue = wordBase + Long.bitCount(lowestSetBit - 1);
      currentWord ^= lowestSetBit;
    }
    hasNextValue = prepareNext();
    return nextValue;
  }

  public boolean prepareNext() {
    while (!hasNextInRun()) {
      if (advanceWord()) {
        break;
      }
      if (!source.hasNext()) {
        return false;
      }
      loadChunk(source.nextChunk());
    }
    return true;
  }

  private boolean hasNextInRun() {
    return bitOffset < runEnd;
  }

  private boolean advanceWord() {
    while ((currentWord == 0) && (wordIndex < wordEnd)) {
      // Inverted so the bitmap's clear bits become set bits to scan.
      currentWord = ~words.getWord(wordIndex++);
      if ((wordIndex == wordEnd) && !source.hasNext()) {
        // Mask off the bits past the end of the bitmap in the last word.
        int skip = size % 64;
        if (skip > 0) {
          // e.g. size 70 leaves 6 valid bits in the last word, so only the low 6 are kept.
          currentWord &= (-1L >>> (64 - skip));
        }
      }
      wordBase = bitOffset;
      bitOffset += 64;
    }
    return currentWord != 0;
  }

  private void loadChunk(Chunk chunk) {
    runEnd = Math.min(size, bitOffset + ((int) chunk.runLength() * 64));
    // A run of set bits contains no clear bits, so it is skipped entirely.
    if (chunk.isOnesRun()) {
      bitOffset = runEnd;
    }
    wordIndex = source.wordOffset();
    wordEnd = wordIndex + chunk.literalWordCount();
  }
}
