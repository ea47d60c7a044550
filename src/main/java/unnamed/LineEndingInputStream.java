/*
 * Wraps a stream and turns each bare LF into CR LF while reading. Input is pulled into an
 * 8096-byte buffer, and lastByte remembers the last byte written so an existing CR LF pair passes
 * through unchanged. When checkBinary is set, only the first filled buffer is tested for a NUL
 * byte; if one is found, all later bytes pass through without conversion.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream that inserts a CR before every LF not already preceded by a CR,
 * unless the data was detected as binary.
 */
public class LineEndingInputStream extends InputStream {
    public static final int BUFFER_SIZE = 8096;
    private int bufferLength;
    private int readPos;
    private boolean binary;
    private final InputStream input;
    private boolean checkBinary;
    private byte lastByte;

    private final byte[] singleByte = new byte[1];
    private final byte[] buffer = new byte[BUFFER_SIZE];

    public LineEndingInputStream(final InputStream s,
                                 final boolean checkBinary) {
        input = s;
        this.checkBinary = checkBinary;
    }

    /**
     * Keeps reading until the buffer is full or the input ends, so the binary test sees as much
     * data as possible.
     */
    private boolean fillBuffer() throws IOException {
        bufferLength = 0;
        while (bufferLength < buffer.length) {
            final int r = input.read(buffer, bufferLength, buffer.length
                    - bufferLength);
            if (r < 0)
                break;
            bufferLength += r;
        }
        if (bufferLength < 1) {
            // Marks end of stream, so later read calls return -1 at once.
            bufferLength = -1;
            return false;
        }
        if(checkBinary) {
            binary = RawText.containsNull(buffer, bufferLength);
            checkBinary = false;
        }
        readPos = 0;
        return true;
    }
    
    @Override
    public void close() throws IOException {
        input.close();
    }

    @Override
    public int read() throws IOException {
        // Masks the byte to 0..255 so a data byte is never mistaken for -1.
        return read(singleByte, 0, 1) == 1 ? singleByte[0] & 0xff : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if(len == 0) return 0;
        if(bufferLength == -1) return -1;
        int n = off;
        int i = len + off;
        while(n < i) {
            if(readPos == bufferLength) {
                if(!fillBuffer())
                    break;
            }
            int c = buffer[readPos++];
            if(!binary && c == 10) {
                if(c == 10) {
                    // For input "a\nb" the LF is first seen after 'a', so CR is written and the LF
                    // is read again; lastByte is then CR, and the output is "a\r\nb".
                    if(lastByte == '\r') {
                        b[n++]=(lastByte=(byte)c);
                    } else {
                        // emit CR first and re-read the LF on the next pass
                        b[n++]=(lastByte=(byte)'\r');
                        readPos--;
                    }
                } else {
                    b[n++]=(lastByte=(byte)c);
                }
            } else {
                b[n++]=(lastByte=(byte)c);
            }
        }
        int bytesRead;
        // Returns -1 only when nothing was written; otherwise it returns the count.
        if(n==off) bytesRead = -1;
        else bytesRead = n - off;
        if(bytesRead > 0) b[n-1]=(lastByte=b[n-1]);
        return bytesRead;
    }
}
