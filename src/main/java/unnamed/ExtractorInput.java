/*
 * Declares a byte-input contract on top of DataReader: reading, skipping and peeking into caller
 * arrays (several take an allowEndOfInput flag and return a boolean), a peek position advanced,
 * reset and queried apart from getPosition, a getLength query, and setRetryPosition, generic in
 * the exception type it is declared to throw.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.upstream.DataReader;

public interface ExtractorInput extends DataReader {

    boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void resetPeekPosition();

    boolean peekFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    long getPeekPosition();

    void advancePeekPosition(int length) throws IOException;

    long getLength();

    long getPosition();

    void peekFully(byte[] target, int offset, int length) throws IOException;

    /**
     * Redeclares DataReader's read with the same signature, so one implementing method satisfies
     * both types.
     */
    @Override
    int read(byte[] target, int offset, int length) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    void skipFully(int length) throws IOException;

    boolean skipFullyOrEnd(int length, boolean allowEndOfInput) throws IOException;

    int skipBytes(int length) throws IOException;

    boolean advancePeekPositionOrEnd(int length, boolean allowEndOfInput) throws IOException;

    <E extends Throwable> void setRetryPosition(long position, E cause) throws E;

    int peek(byte[] target, int offset, int length) throws IOException;
}
