/*
 * Exposes one object stored in a pack data file as a stream, with its type, size, offset and
 * header length fixed at construction. openStream inflates the compressed bytes that follow the
 * entry header. If the pack cannot be read at that position, openStream instead opens the object
 * by id through a new PackObjectReader. Because isLarge is always true and getCachedBytes always
 * throws, callers must read the object through openStream.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.storage.file.FileObjectDatabase;
import org.eclipse.jgit.lib.ObjectId;

public class PackedObjectLoader extends GitObjectLoader {

   private final PackDataFile pack;

 private final long offset;

  private final int headerLength;

  private final int type;

  private final long size;

  private final FileObjectDatabase objectDatabase;

  public PackedObjectLoader(final int type, final long size,
             final long offset, final int headerLength, PackDataFile pack,
             FileObjectDatabase objectDatabase) {
    this.type = type;
    this.size = size;
    this.offset = offset;
    this.headerLength = headerLength;
    this.pack = pack;
    this.objectDatabase = objectDatabase;
  }

    /**
     * Asks the pack for the id of the object whose entry begins at this loader's offset.
     */
    private ObjectId findObjectIdAtOffset() throws IOException {
    return pack.findObjectId(offset);
  }

  @Override
 public GitObjectStream openStream() throws MissingObjectException, IOException {
      PackObjectReader reader= new PackObjectReader(this.objectDatabase);
    SourceInputStream pis;
    try {
      // Reading starts at offset + headerLength, past the entry header; for example, an entry at
      // 1000 with a 3-byte header is read from 1003.
      pis = new SourceInputStream(pack,
          offset + headerLength, reader);
    } catch (IOException notPacked) {
      // If the stream cannot be opened at that position, the object is found by its id and
      // recorded type and opened that way instead.
      return reader.openObject(findObjectIdAtOffset(), type).openStream();
    }
    // Inflation uses the reader's inflater behind 8192-byte buffers, and SizedStream reports the
    // recorded type and size alongside the data.
    BufferedInputStream zi = new BufferedInputStream(new InflaterInputStream(pis, reader.getInflater(), 8192), 8192);
    return new GitObjectStream.SizedStream(type, size, zi);
  }

  @Override
  public long getSize() {
    return size;
  }

  @Override
    public byte[] getCachedBytes() throws LargeObjectException {
    try {
      // This method never returns bytes. The exception carries the object id, or the IOException
      // if looking up the id fails.
      throw new LargeObjectException(findObjectIdAtOffset());
    } catch (IOException e) {
      throw new LargeObjectException(e);
    }
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public boolean isLarge() {
    return true;
  }
}
