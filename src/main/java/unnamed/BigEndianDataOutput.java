/*
 * Adapts an OutputStream to DataOutput for fixed-width integers only. writeShort, writeInt and
 * writeLong encode the value into a shared 8-byte scratch buffer through BigEndianCodec, then pass
 * the filled prefix of that buffer to the wrapped stream. Every other DataOutput method throws
 * UnsupportedOperationException, so this is usable only where a caller emits 2-, 4- or 8-byte
 * integers.
 */
package unnamed;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

public class BigEndianDataOutput implements DataOutput {
    /**
     * Scratch space sized for the widest value, a long. Each write call overwrites it from index
     * 0, so calls on one instance must not overlap.
     */
    private final byte[] buffer = new byte[8];

    private final OutputStream out;

    public BigEndianDataOutput(OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeBoolean(boolean v) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeByte(int v) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeBytes(String s) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeChar(int v) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeChars(String s) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeDouble(double v) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeFloat(float v) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeInt(int v) throws IOException {
        BigEndianCodec.writeInt(this.buffer, 0, v);
        // Only the first four bytes of the buffer are passed on, so any bytes after them left by
        // an earlier writeLong are never sent.
        this.out.write(this.buffer, 0, 4);
    }

    @Override
    public void writeLong(long v) throws IOException {
        BigEndianCodec.writeLong(this.buffer, 0, v);
        this.out.write(this.buffer, 0, 8);
    }

    @Override
    public void writeShort(int v) throws IOException {
        BigEndianCodec.writeShort(this.buffer, 0, v);
        // The same rule holds here with two bytes: a short writes bytes 0 and 1 of the buffer and
        // nothing beyond them.
        this.out.write(this.buffer, 0, 2);
    }

    @Override
    public void writeUTF(String s) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(byte[] b) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(byte[] b, int o, int l) throws IOException {
        throw new UnsupportedOperationException();
    }
}
