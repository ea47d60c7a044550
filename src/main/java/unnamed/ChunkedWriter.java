/*
 * Emits a binary stream of two size varints, written by the constructor, followed by copy commands
 * and literal data blocks. Every method adds its byte count to size, and with a non-zero limit,
 * writeCopy and writeChunks return false rather than write a command that would push size past
 * that limit. Varints and copy commands are assembled in the shared buffer before writing.
 */
package unnamed;

import org.eclipse.jgit.lib.Constants;
import java.io.IOException;
import java.io.OutputStream;

public class ChunkedWriter {
    private static final int CHUNK_SIZE = 65536;
    private static final int LONG_BYTES = 8;
    private static final int MAX_BLOCK_LEN = 127;
    /**
     * Scratch space for one varint (at most 10 bytes) or a batch of copy commands of at most 8
     * bytes each.
     */
    private final byte[] buffer = new byte[32];
    private final OutputStream out;
    /**
     * Counts every byte produced, including header varint bytes that were counted but not written
     * once the limit was reached.
     */
    private int size;
    /**
     * 0 disables every limit check.
     */
    private final int limit;

    public ChunkedWriter(OutputStream out, long sourceSize, long targetSize) throws IOException {
        this(out, sourceSize, targetSize, 0);
    }

    // Writes a 7-bit little-endian varint; it is only written while below the limit, but always counted.
    private void writeVarint(long value) throws IOException {
        int len = 0;
        // Low seven bits go first, with the high bit as a continuation flag; e.g. 300 becomes 0xAC
        // then 0x02.
        while (value >= 128L) {
            this.buffer[len] = (byte) ((int) value & 0x7f | 0x80);
            value >>>= 7;
            len++;
        }
        this.buffer[len] = (byte) ((int) value & 0x7f);
        len++;
        this.size += len;
        if (this.limit == 0 || this.size < this.limit) {
            this.out.write(this.buffer, 0, len);
        }
    }

    // Encodes a copy command at start: a flag byte followed by the non-zero offset and length bytes.
    // A length of 65536 is written without length bytes.
	private int encodeCopy(int start, long offset, int length) {
		int header;
		int headerMid;
		int headerFull;
		int pos = start + 1;
		byte b = (byte) (offset & 255);
		if (b != 0) {
			header = 129;
			this.buffer[pos] = b;
			pos++;
		} else {
			header = 128;
		}
		byte b2 = (byte) ((offset >>> 8) & 255);
		if (b2 != 0) {
			header |= 2;
			this.buffer[pos] = b2;
			pos++;
		}
		byte b3 = (byte) ((offset >>> 16) & 255);
		if (b3 != 0) {
			header |= 4;
			this.buffer[pos] = b3;
			pos++;
		}
		byte b4 = (byte) ((offset >>> 24) & 255);
		if (b4 != 0) {
			header |= 8;
			this.buffer[pos] = b4;
			pos++;
		}
		// For exactly 65536 no length bytes or length flags are written; other lengths emit only
		// their non-zero low three bytes, flagged 16, 32 and 64.
		if (length != 65536) {
			byte b5 = (byte) (length & 255);
			if (b5 != 0) {
				header |= 16;
				this.buffer[pos] = b5;
				pos++;
			}
			byte b6 = (byte) ((length >>> 8) & 255);
			if (b6 != 0) {
				this.buffer[pos] = b6;
				headerMid = header | 32;
				pos++;
			} else {
				headerMid = header;
			}
			byte b7 = (byte) ((length >>> 16) & 255);
			if (b7 != 0) {
				headerFull = headerMid | 64;
				this.buffer[pos] = b7;
				pos++;
			} else {
				headerFull = headerMid;
			}
		} else {
			headerFull = header;
		}
		// E.g. offset 0x1200, length 10 gives flag 128|2|16 = 0x92, then 0x12 and 0x0A, returning
		// start + 3.
		this.buffer[start] = (byte) headerFull;
		return pos;
	}

    // Splits the copy into commands of at most 65536 bytes, buffering them while there is room.
    public boolean writeCopy(long offset, int length) throws IOException {
        if (length == 0) {
            return true;
        }
        while (true) {
            int pos = 0;
            byte[] bs;
            // Packs 65536-byte pieces while at least 8 bytes, the largest command, stay free; e.g.
            // offset 0, length 131077 yields 0x80, then 0x84 0x01, then 0x94 0x02 0x05 in one
            // six-byte write.
            do {
                if (65536 >= length) {
                    int end = encodeCopy(pos, offset, length);
                    if (this.limit != 0 && this.limit < this.size + end) {
                        // Nothing of this batch is written or counted, but batches flushed in
                        // earlier passes stay written.
                        return false;
                    }
                    this.out.write(this.buffer, 0, end);
                    this.size += end;
                    return true;
                }
                pos = encodeCopy(pos, offset, 65536);
                offset += 65536L;
                length -= 65536;
                bs = this.buffer;
            } while (bs.length >= pos + 8);
            if (this.limit != 0 && this.limit < this.size + pos) {
                return false;
            }
            this.out.write(bs, 0, pos);
            this.size += pos;
        }
    }

    // Writes the data as blocks of at most 127 bytes, each preceded by its length byte.
    public boolean writeChunks(byte[] array, int offset, int length) throws IOException {
        if (length <= 0) {
            return true;
        }
        if (this.limit != 0) {
            // One length byte per block, rounded up: 300 bytes need blocks of 127, 127 and 46, 303
            // bytes in all, checked before anything is written.
            int blocks = length / 127;
            int headers = length % 127 != 0 ? blocks + 1 : blocks;
            if (this.limit < this.size + headers + length) {
                return false;
            }
        }
        do {
            int min = Math.min(127, length);
            this.out.write((byte) min);
            this.out.write(array, offset, min);
            offset += min;
            length -= min;
            this.size += min + 1;
        } while (length > 0);
        return true;
    }

    public int getSize() {
        return this.size;
    }

    public boolean writeString(String s) throws IOException {
        return writeBytes(Constants.encode(s));
    }

    public boolean writeBytes(byte[] array) throws IOException {
        return writeChunks(array, 0, array.length);
    }

    public ChunkedWriter(OutputStream out, long sourceSize, long targetSize, int i) throws IOException {
        this.out = out;
        // Set before the varints below, because writeVarint reads it.
        this.limit = i;
        writeVarint(sourceSize);
        writeVarint(targetSize);
    }
}
