/*
 * Wraps another InputStream and forwards every read, skip, mark, reset and close call to it
 * unchanged. The stored length is used only by available(), so it does not cap how many bytes the
 * reads return.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
   private final InputStream stream;
   private final int length;

   public LimitedInputStream(InputStream stream, int length) {
      this.stream = stream;
      this.length = length;
   }

   @Override
   public int available() {
      return this.length;
   }

   @Override
   public void close() throws IOException {
      this.stream.close();
   }

   @Override
   public void mark(int readlimit) {
      this.stream.mark(readlimit);
   }

   @Override
   public boolean markSupported() {
      return this.stream.markSupported();
   }

   @Override
   public int read() throws IOException {
      return this.stream.read();
   }

   @Override
   public void reset() throws IOException {
      this.stream.reset();
   }

   @Override
   public long skip(long n) throws IOException {
      return this.stream.skip(n);
   }

   @Override
   public int read(byte[] buffer) throws IOException {
      return this.stream.read(buffer);
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      return this.stream.read(buffer, offset, length);
   }
}
