/*
 * Wraps an input stream so that every byte read or skipped from it is also written to an output
 * stream. Reads and skips pass their bytes through the caller's array or one 2048-byte buffer that
 * is created lazily and shared between calls. Close drains whatever input is left into the output
 * before closing both streams.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeeInputStream extends InputStream {

    private InputStream input;

    private OutputStream output;

    private byte[] buffer;

    private byte[] getBuffer() {
        if (buffer == null) {
            this.buffer = new byte[2048];
        }
        return this.buffer;
    }

    @Override
    public void close() throws IOException {
        byte[] buffer = this.getBuffer();
        int count;
        // Copies the unread rest of the input first, so the output holds the whole stream even if
        // the reader stopped early.
        while ((count = this.input.read(buffer)) > 0) {
            this.output.write(buffer, 0, count);
        }
        this.output.close();
        this.input.close();
    }

    @Override
    public int read() throws IOException {
        byte[] buffer = this.getBuffer();
        // Reuses the shared buffer, and a return of 0 or -1 from the bulk read both give -1 here.
        if (this.read(buffer, 0, 1) == 1) {
            return (buffer[0] & 0xff);
        } else {
            return -1;
        }
    }

    @Override
    public long skip(long pos) throws IOException {
        byte[] buffer = this.getBuffer();
        long skipped = 0L;
        // Skipped bytes are still read and copied to the output. For example, skip(5000) reads
        // 2048, 2048 and then 904 bytes, and returns 5000 unless the input ends first.
        while (0L < pos) {
            int count = this.input.read(buffer, 0, (int) Math.min(buffer.length, pos));
            if (count <= 0) {
                break;
            }
            this.output.write(buffer, 0, count);
            skipped += count;
            pos -= count;
        }
        return skipped;
    }

    @Override
    public int read(byte[] buffer, int offset, int size) throws IOException {
        // A size of 0 returns 0 without calling the input, so nothing is written to the output.
        if (size == 0) {
            return 0;
        }
        final int count = this.input.read(buffer, offset, size);
        if (count > 0) {
            this.output.write(buffer, offset, count);
        }
        return count;
    }

    public TeeInputStream(final InputStream input, final OutputStream output) {
        this.input = input;
        this.output = output;
    }
}
