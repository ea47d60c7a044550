/*
 * Reads byte ranges from a file channel or an in-memory array through read, size and close. read
 * returns a buffer with capacity len whose position tells how many bytes were filled, so callers
 * must flip it before reading. Past the end the buffer stays partly or fully empty instead of
 * throwing.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public abstract class ByteSource implements AutoCloseable {
    public static ByteSource fromStream(FileInputStream is) {
        return fromChannel(is.getChannel());
    }

    public static ByteSource fromChannel(FileChannel ch) {
        return new ByteSource() {
            public ByteBuffer read(long pos, int len) throws IOException {
                ByteBuffer buf = ByteBuffer.allocate(len);
                // Moves the channel's shared position, so two reads on the same source at once
                // would disturb each other.
                ch.position(pos);
                // Loops until the buffer is full or a read returns 0 or -1. At end of file the
                // position stays below len.
                while (ch.read(buf) > 0 && buf.position() < len)
                    ;
                return buf;
            }

            public long size() throws IOException {
                return ch.size();
            }

            @Override
            public void close() {
                try {
                    // Any IOException from closing is swallowed.
                    ch.close();
                } catch (IOException e) {
                }
            };
        };
    }

    public static ByteSource fromBytes(byte[] bytes) {
        return new ByteSource() {
            public ByteBuffer read(long pos, int len) {
                ByteBuffer buf = ByteBuffer.allocate(len);
                // For example, with ten bytes, pos 8 and len 5, two bytes are copied and the
                // position ends at 2. If pos is at or past the end, the buffer stays empty.
                if (pos < bytes.length) {
                    buf.put(bytes, (int) pos, Math.min(len, bytes.length - (int) pos));
                }
                return buf;
            }

            public long size() {
                return bytes.length;
            }

            @Override
            public void close() {
            };
        };
    }

    public abstract ByteBuffer read(long pos, int len) throws IOException;

    public abstract long size() throws IOException;

    @Override
    public abstract void close();

    /**
     * Does nothing here; subclasses may override it to act on an offset and length.
     */
    public void advise(long offset, long length) {
    }
}
