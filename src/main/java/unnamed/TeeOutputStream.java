package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Sends every write and flush to two streams, first and then second.
 */
public class TeeOutputStream extends OutputStream {

    private final OutputStream first;
    private final OutputStream second;

    public TeeOutputStream(OutputStream first, OutputStream second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void close() throws IOException {
        // The finally block closes second even when closing first throws.
        try {
            first.close();
        } finally {
            second.close();
        }
    }

    @Override
    public void flush() throws IOException {
        // If first.flush throws, second is not flushed.
        first.flush();
        second.flush();
    }

    @Override
    public void write(byte[] bts) throws IOException {
        first.write(bts);
        second.write(bts);
    }

    @Override
    public void write(byte[] bts, int st, int end) throws IOException {
        // Both arguments are passed on unchanged, and OutputStream.write takes the third one as a
        // length.
        first.write(bts, st, end);
        second.write(bts, st, end);
    }

    @Override
    public void write(int idx) throws IOException {
        first.write(idx);
        second.write(idx);
    }

}
