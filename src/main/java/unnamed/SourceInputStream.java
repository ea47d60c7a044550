/*
 * An InputStream over a Pack that starts at an object's offset, hands each read to a
 * PackObjectReader and advances its own position by the count returned. The constructor positions
 * the reader's window before any read, and close closes the reader.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SourceInputStream extends InputStream {
   private final Pack source;
   private long position;
   private final PackObjectReader reader;

   public SourceInputStream(Pack pack, long objectOffset, PackObjectReader reader) throws IOException {
      this.source = pack;
      this.position = objectOffset;
      this.reader = reader;
      reader.ensureWindowAt(pack, objectOffset);
   }

   public void close() {
      this.reader.close();
   }

   public int read(byte[] b, int off, int len) throws IOException {
      int read = this.reader.readPackBytes(this.source, this.position, b, off, len);
      this.position += (long)read;
      return read;
   }

   public int read() throws IOException {
      byte[] b = new byte[1];
      int n = this.read(b, 0, 1);
      // Masks with 255 so a byte is returned as 0..255, keeping -1 for end of stream; any count
      // other than 1 is reported as -1.
      return n == 1?b[0] & 255:-1;
   }
}
