/*
 * Buffers bytes into blocks that each start with a five-byte header, whose last byte holds the
 * mode given to the constructor. A block goes to the wrapped stream when the buffer fills or on
 * flush, with its length set in the header by PktLineWriter.encodeLength. Large writes made while
 * nothing is buffered skip the copy and send full-size blocks straight from the caller's array.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

public class BlockOutputStream extends OutputStream {
    public static final int SHIFT_BITS = 3;
    public static final int MAX_BLOCK_SIZE = 65520;
    public static final int HEADER_SIZE = 5;
    public static final int MAX_ITERATIONS = 1000;
    private final OutputStream out;
    private final byte[] buffer;
    private int count;
    public static final int MODE_STORE = 1;
    public static final int MODE_DEFAULT = 2;

    /**
     * headerSize is the whole block size, header included, and must be above 5 and at most 65520.
     */
    public BlockOutputStream(int mode, int headerSize, OutputStream out) {
        if(!(mode > 0 && mode < 256)) {
            throw new IllegalArgumentException(MessageFormat.format(JGitText.get().channelMustBeInRange1_255, mode));
        }
        if(! (HEADER_SIZE < headerSize)) {
            throw new IllegalArgumentException(MessageFormat.format(JGitText.get().packetSizeMustBeAtLeast, headerSize, HEADER_SIZE));
        }
        if(! (headerSize <= MAX_BLOCK_SIZE)) {
            throw new IllegalArgumentException(MessageFormat.format(JGitText.get().packetSizeMustBeAtMost, headerSize, MAX_BLOCK_SIZE));
        }
        this.out = out;
        buffer = new byte[headerSize];
        buffer[4] = (byte) mode;
        count = HEADER_SIZE ;
    }

    private void writeBlock() throws IOException {
        // count includes the header, so the encoded length covers header plus payload; count then
        // drops back to just the header.
        PktLineWriter.encodeLength(buffer, count);
        out.write(buffer, 0, count);
        count = HEADER_SIZE;
    }

    public void flushIfPending() throws IOException {
        // Sends nothing when only the header is buffered.
        if(HEADER_SIZE < count) {
            writeBlock();
        }
    }

    @Override
    public void flush() throws IOException {
        flushIfPending();
        out.flush();
    }
    @Override
    public void write(byte[] b, int off , int len) throws IOException {
        for (; len > 0; ) {
            final int capacity=buffer.length - count;
            if (count == HEADER_SIZE && capacity < len){
                // Nothing buffered yet: send a full-size block directly from the caller's array
                PktLineWriter.encodeLength(buffer, buffer.length);
                // With a block size of 1000 and a 2500-byte write, two direct blocks of 995
                // payload bytes go out, then the last 510 bytes are copied into the buffer.
                out.write(buffer, 0, HEADER_SIZE);
                out .write(b, off, capacity);
                off += capacity;
                len -= capacity;
            } else {
                if (capacity == 0) {
                    // capacity is still 0 for this pass, so nothing is copied and the next pass
                    // recomputes it.
                    writeBlock();
                }
                final int avail= Math.min(len, capacity);
                System.arraycopy(b, off, buffer, count, avail);
                count += avail;
                off += avail;
                len -= avail;
            }
        }
    }
    @Override
    public void write(int d) throws IOException {
        if (count == buffer.length) {
            writeBlock();
        }
        buffer[count++] = (byte) d;
    }
}
