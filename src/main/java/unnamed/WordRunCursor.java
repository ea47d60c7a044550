package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

/**
 * <p>
 * A cursor over run-length encoded words. A {@link ValueReader} provides access to
 * the raw word values, while a {@link ChunkSource} provides access to the run-length encoded
 * bitmap metadata.
 * </p>
 * <p>
 *     In the bitmap field, a position may be either a run of identical bits or a literal
 *     word. The current span represents the remaining positions.
 * </p>
 *
 */
public final class WordRunCursor implements Cursor2, Cloneable {

    private final ValueReader values;
    private ChunkSource source;
    private RunState currentRun;

    /**
     * The position points to the currentRun in the wordBuffer.
     */
    private int position;


    public WordRunCursor(ChunkSource source) {
        this.source = source;
        currentRun = new RunState(source.getRun());
        // position indexes the next unread literal word in the values buffer, offset from where
        // the source places the current run.
        position = source.getPosition() + currentRun.literalStart ;
        values = this.source.getWords();
    }

    @Override
    public int currentIndex() {
        return currentRun.remainingLiterals;
    }

    @Override
    public void skipBytes(long skip) {
        // Run words are consumed before literals; a later run is loaded only when skip remains or
        // the current run is empty. Example: run 3, literals 2, skip 4 leaves run 0, literals 1,
        // position +1. If the source ends, any unconsumed skip is dropped.
        while(skip > 0) {
            RunState rs = currentRun;
            if(rs.remainingRunLength > skip) {
                rs.remainingRunLength -= skip;
                return;
            }

            skip -= rs.remainingRunLength;
            rs.remainingRunLength = 0;

            int reduce = (int) Math.min(rs.remainingLiterals, skip);
            position += reduce;
            rs.remainingLiterals -= reduce;
            skip -= reduce;

            if(skip > 0 || rs.remainingSize() == 0) {
                if (!source.hasNext()) return;


                currentRun.load(source.getRun());
                position = source.getPosition();
            }
        }
    }

    @Override
    public long getOffset() {
        return currentRun.remainingRunLength;
    }

    @Override
    public long size() {
        return currentRun.remainingSize();
    }

    @Override
    public long readValue(int index) {
        return values.getWord(position + index);
    }

    @Override
    public boolean next() {
        if (!source.hasNext()) {
            // Zeroing both counts makes size() return 0, which ends the loops in writeRemaining
            // and writeWords.
            currentRun.remainingLiterals = 0;
            currentRun.remainingRunLength = 0;
            return false;
        }
        else {
            currentRun.load(source.getRun());
            position = source.getPosition();
            return true;
        }
    }

    @Override
    public void seekTo(long skip) {
        // Moves only through literals and checks no bound; the next run is loaded only when
        // literals reach exactly zero.
        this.position += skip;
        currentRun.remainingLiterals -= skip;
        if (currentRun.remainingLiterals == 0) {
            if(!source.hasNext()) {
                // If go out of the buffer
                return;
            }
            currentRun.load(source.getRun());
            position = source.getPosition();
        }
    }

    @Override
    public void reset() {
        currentRun.remainingRunLength = 0;
        if (currentRun.getLiteralCount() == 0) {
            next();
        }
    }

    @Override
    public boolean isExhausted() {
        return currentRun.exhausted;
    }

    @Override
    public WordRunCursor clone() throws CloneNotSupportedException {
        final WordRunCursor answer = (WordRunCursor) super.clone();

        // Run state and source are copied so the clone advances independently; values is shared by
        // the shallow super.clone().
        answer.currentRun = currentRun.clone();
        answer.source = source.clone();

        return answer;
    }

    /**
     * Write the next {@code span} number of words to the sink.
     * <p>
     * Note: the input parameters follow the internal *word* count, not the bit count
     *
     * @param sink output
     * @param span number of words to write
     */
    public long writeSpan(WordSink sink, long span) {
        long wrote = 0;

        do {
            var next = wrote + this.getOffset();
            // Example: span 5, run 3, literals 4 writes 3 empty words, then 2 literals, advances
            // position by 2 and returns 5. Fewer than span comes back only when the source runs
            // out.
            if (next > span) {
                var isZeros = this.isExhausted();
                final var rest = (int) (span - wrote);
                sink.addStreamOfEmptyWords(isZeros, rest);
                currentRun.remainingRunLength -= rest;
                return span;
            }

            var isZeros = this.isExhausted();
            sink.addStreamOfEmptyWords(isZeros, this.getOffset());
            wrote += this.getOffset();

            if (wrote + this.currentIndex() > span) {
                final var rest = (int) (span - wrote);
                this.writeLiteralWords(rest, sink);
                currentRun.remainingRunLength = 0;
                currentRun.remainingLiterals -= rest;
                position += rest;
                return span;
            } else {
                this.writeLiteralWords(this.currentIndex(), sink);
                wrote += this.currentIndex();
            }
        } while (this.next());
        return wrote;
    }

    public void writeNegatedLiterals(int numWords, WordSink sink) {
        sink.addStreamOfNegatedLiteralWords(this.values, position, numWords);
    }

    public void writeLiteralWords(int numWords, WordSink sink) {
        sink.addStreamOfLiteralWords(this.values, position, numWords);
    }

    public void writeAll(WordSink sink) {
        // Rebasing literalStart on position makes writeChunks start at the first unread literal.
        currentRun.literalStart = position - source.getPosition();
        writeChunks(currentRun, source, sink);
    }

    public void writeRemaining(WordSink sink) {
        while (size() > 0) {
            // Writes run and literal positions alike as empty words with bit false; skipBytes then
            // loads later runs, so this covers the whole remainder.
            sink.addStreamOfEmptyWords(false, size());
            skipBytes(size());
        }
    }

    /**
     * Writes the given run and every remaining run of the buffer to the container.
     *
     * @param container the sink that receives the words
     */
    private static void writeChunks(RunState currentRun, ChunkSource buffer, WordSink container) {
        while (true) {
            long singleRunLength = currentRun.getRunLength();
            container.addStreamOfEmptyWords(currentRun.getRunBit(), singleRunLength);

            container.addStreamOfLiteralWords(
                    buffer.getWords(), buffer.getPosition() + currentRun.literalStart,
                    currentRun.getLiteralCount());

            if (!buffer.hasNext()) {
                break;
            }

            currentRun = new RunState(buffer.getRun());
        }
    }

    public long writeWords(WordSink sink, long maximumNumberOfWords) {
        long wrote = 0;
        while (wrote < maximumNumberOfWords && size() > 0) {
            long runLengthWrote = getOffset();
            if (wrote + runLengthWrote > maximumNumberOfWords) {
                runLengthWrote = maximumNumberOfWords - wrote;
            }
            // Emits the opposite of isExhausted() and negated literals; skipBytes then consumes
            // exactly the words written.
            sink.addStreamOfEmptyWords(!isExhausted(), runLengthWrote);
            wrote += runLengthWrote;
            int litWrote = currentIndex();
            if (wrote + litWrote > maximumNumberOfWords) {
                litWrote = (int) (maximumNumberOfWords - wrote);
            }
            writeNegatedLiterals(litWrote, sink);
            wrote += litWrote;
            skipBytes(runLengthWrote + litWrote);

        }
        return wrote;
    }


    public WordRunCursor(EWAHCompressedBitmap openEWAHIterator) {
        this(ChunkSource.fromBitmap(openEWAHIterator));
    }

}
