/*
 * Serves one window of pack data held in a ByteBuffer; the buffer's capacity is passed to the base
 * class as the window length, together with the pack and the window's start position. Each method
 * works on a fresh slice of the shared buffer, so moving one slice's position never moves the
 * buffer's own position. copyTo takes an absolute pack position and subtracts the start position,
 * while read and inflate take a position already relative to the window.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class BufferedPackSource extends PackDataSource {
    private final ByteBuffer buffer;

    public BufferedPackSource(Pack pack, long pos, ByteBuffer buffer) {
        super(pack, pos, buffer.capacity());
        this.buffer = buffer;
    }

    @Override
    public void copyTo(PackOutputStream sink, long pos, int cnt) throws IOException {
        final ByteBuffer buf = buffer.slice();
        ((Buffer) buf).position((int) (pos - startPosition));

        // Copies in chunks no larger than the sink's own buffer. For example, cnt 10000 with an
        // 8192-byte sink buffer writes 8192 bytes and then 1808.
        while (cnt > 0) {
            final byte[] out = sink.getBuffer();
            final int n = Math.min(cnt, out.length);
            buf.get(out, 0, n);
            sink.write(out, 0, n);
            cnt -= n;
        }
    }

    @Override
    public int read(int pos, byte[] buf, int off, int cnt) {
        final ByteBuffer read = buffer.slice();
        ((Buffer) read).position(pos);
        // Returns fewer than cnt bytes when the window ends first. For example, position 90 in a
        // 100-byte window with cnt 20 copies and returns 10.
        final int n = Math.min(read.remaining(), cnt);
        read.get(buf, off, n);
        return n;
    }

    @Override
    public int inflate(int pos, Inflater inf) throws DataFormatException {
        final ByteBuffer in = buffer.slice();
        ((Buffer) in).position(pos);
        // Hands the inflater at most 512 bytes per call, and the returned count tells the caller
        // how much input was supplied from pos.
        final int n = Math.min(in.remaining(), 512);
        final byte[] inBuf = new byte[n];
        in.get(inBuf, 0, n);
        inf.setInput(inBuf, 0, n);
        return n;
    }
}
