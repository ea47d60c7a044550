/*
 * Writes git pkt-line framing to an OutputStream: each packet is a four-character hexadecimal
 * length that counts the header itself, followed by the payload. One header buffer is reused for
 * every length. Sideband mode inserts a one-byte channel number before each payload, and autoFlush
 * decides whether writeFlush also flushes the underlying stream.
 */
package unnamed;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.util.RawParseUtils;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class PktLineWriter {
    private static final Logger LOG = LoggerFactory.getLogger(PktLineWriter.class);
    private static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
    private final OutputStream out;
    private final byte[] header;
    private boolean autoFlush;
    private boolean sideband;

    public PktLineWriter(OutputStream out) {
        this.out = out;
        this.header = new byte[5];
        this.autoFlush = true;
    }

    private void writeHeader(int rawLength) {
        encodeLength(this.header, rawLength);
    }

    // Writes the length as four lowercase hex digits, zero-padded on the left.
    public static void encodeLength(byte[] buf, int length) {
        int pos = 3;

        // Nibbles are stored lowest first from position 3 leftward; for example, 300 splits into
        // 12, 2, 1 at positions 3, 2, 1, and position 0 is zero-filled below. Lengths above 0xffff
        // keep only their low four nibbles.
        while(pos >= 0 && length != 0) {
            buf[pos] = HEX_DIGITS[length & 15];
            --pos;
            length >>>= 4;
        }

        while(pos >= 0) {
            buf[pos] = 48;
            --pos;
        }

    }

    public void writeFlush() throws IOException {
        // Length 0 is the flush packet, which carries no payload.
        this.writeHeader(0);
        this.out.write(this.header, 0, 4);
        LOG.debug("git> 0000");
        if (this.autoFlush) {
            this.flush();
        }

    }

    public void writeString(String str) throws IOException {
        this.writeBytes(Constants.encode(str));
    }

    public void setAutoFlush(boolean autoFlush) {
        this.autoFlush = autoFlush;
    }

    public void writePacket(byte[] buf, int off, int len) throws IOException {
        if (this.sideband) {
            // The length covers the 4-byte header plus the band byte, so a 10-byte payload gets
            // header length 15.
            this.writeHeader(len + 5);
            this.out.write(this.header, 0, 4);
            // Band 1 marks the payload as data on the sideband channel.
            this.out.write(1);
        } else {
            this.writeHeader(len + 4);
            this.out.write(this.header, 0, 4);
        }

        this.out.write(buf, off, len);
        if (LOG.isDebugEnabled()) {
            LOG.debug("git> " + RawParseUtils.decode(StandardCharsets.UTF_8, buf, off, len));
        }

    }

    public void setSideband(boolean sideband) {
        this.sideband = sideband;
    }

    public void flush() throws IOException {
        this.out.flush();
    }

    public boolean isSideband() {
        return this.sideband;
    }

    public void writeDelim() throws IOException {
        // Length 1 is the delimiter packet; unlike writeFlush, it never flushes the stream.
        this.writeHeader(1);
        this.out.write(this.header, 0, 4);
        LOG.debug("git> 0001");
    }

    public void writeBytes(byte[] buf) throws IOException {
        this.writePacket(buf, 0, buf.length);
    }
}
