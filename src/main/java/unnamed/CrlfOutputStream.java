package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class CrlfOutputStream extends OutputStream {
    private final OutputStream out;
    private byte[] buffer;
    private int count;
    public static final int BUFFER_SIZE = 8000;
    private boolean checkPending;
    //Will be set to true if we determine it is safe to write data directly to [out], without replacing
    //line breaks and without buffering.
    private boolean directWrite;
    //'\r' if the last byte seen was a CR, otherwise -1.
    private int lastByte = -1;
    private byte[] singleByte = new byte[1];

    public CrlfOutputStream(final OutputStream o) {
        this(o, true);
    }


    public CrlfOutputStream(final OutputStream o, final boolean checkBytes) {
        buffer = new byte[BUFFER_SIZE];
        count = 0;
        out = o;
        checkPending = checkBytes;
    }

    private int bufferBytes(final byte[] buf, final int offset, int numBytes) throws IOException {
        if (count > buffer.length)
            return numBytes; //Buffer already flushed.
        int bufferSpare = buffer.length - count;
        int bufferBytes = numBytes < bufferSpare ? numBytes : bufferSpare;
        System.arraycopy(buf, offset, buffer, count, bufferBytes);
        count += bufferBytes;
        numBytes -= bufferBytes;
        if (numBytes > 0)
            flushBuffer();
        return numBytes;
    }

    private void flushBuffer() throws IOException {
        if (checkPending) {
            //The first buffered chunk decides once whether later data bypasses line-break conversion.
            directWrite = org.eclipse.jgit.diff.RawText.isBinary(buffer, count);
            checkPending = false;
        }
        int b = count;
        count = buffer.length + 1;
        write(buffer, 0, b);
    }

    @Override
    public void close() throws IOException {
        flush();
        out.close();
    }

    @Override
    public void flush() throws IOException {
        if (count <= buffer.length)
            flushBuffer();
        lastByte = -1;
        out.flush();
    }

    @Override
    public void write(final int oneByte) throws IOException {
        singleByte[0] = (byte) oneByte;
        write(singleByte, 0, 1);
    }

    @Override
    public void write(byte[] buf) throws IOException {
        int numBytes = bufferBytes(buf, 0, buf.length);
        if (numBytes > 0) {
            write(buf, buf.length - numBytes, numBytes);
        }
    }

    @Override
    public void write(byte[] buf, final int offset, int numBytes) throws IOException {
        int remaining = bufferBytes(buf, offset, numBytes);
        if (remaining < 0)
            return;
        int start = offset + numBytes - remaining;
        int length = remaining;
        if (length == 0) {
            return;
        }

        if (directWrite) {
            out.write(buf, start, length);
            return;
        }

        int beg = start; // where to start copying
        int idx = start; // the index
        int end = start + length;

        do {
            if (buf[idx] == '\n') {
                // A LF not preceded by a CR: write out everything before it,
                // then insert the missing CR.
                if (lastByte != (int) '\r') {
                    if (beg < idx) {
                        out.write(buf, beg, idx - beg);
                        beg = idx;
                    }
                    // Write CR
                    out.write('\r');
                }
                lastByte = -1; // Reset flag
            } else {
                if (buf[idx] == '\r') {
                    lastByte = '\r';
                } else {
                    lastByte = -1;
                }
            }
            ++idx;
        } while (idx < end);

        // Sent what we have left
        if (beg < end)
            out.write(buf, beg, end - beg);

        // If we ended with a CR, make sure to remember that.
        if (buf[end - 1] == '\r')
            lastByte = '\r';
    }
}
