package unnamed;

import org.eclipse.jgit.util.RawParseUtils;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class ByteArrayStringWriter extends Writer
{
    final private ByteArrayOutputStream buffer;
    final private OutputStreamWriter utf8Writer;

    public ByteArrayStringWriter()
    {
        this.buffer = new ByteArrayOutputStream();
        this.utf8Writer = new OutputStreamWriter(this.getOutputStream(), StandardCharsets.UTF_8);
    }

    public OutputStream getOutputStream()
    {
        return buffer;
    }

    public String toString()
    {
        return RawParseUtils.decode(buffer.toByteArray());
    }

    /**
     * Write a portion of an array of characters.
     *
     * @param cbuf Array of characters
     * @param off  Offset from which to start writing characters
     * @param len  Number of characters to write
     */
    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        synchronized (buffer) {
            utf8Writer.write(cbuf, off, len);
            utf8Writer.flush();
        }
    }

    /**
     * Flush the stream.
     *
     * @throws IOException If an I/O error occurs
     */
    @Override
    public void flush() throws IOException {
    }

    /**
     * Close the stream.
     *
     * @throws IOException If an I/O error occurs
     */
    @Override
    public void close() throws IOException {
    }
}
