/*
 * Base for writing a Git pack index. createWriter picks version 1 unless some entry cannot be
 * stored by IndexV1Writer, in which case it picks version 2. Subclasses implement
 * writeObjectEntries using the shared helpers for the header, fanout table and trailing checksums.
 * All output passes through one DigestOutputStream, so every byte is hashed as it is written.
 * writeIndex stores the entries and pack checksum that those helpers read, so they must run inside
 * it.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Constants;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jgit.transport.PackedObjectInfo;

public abstract class PackIndexWriter {
    /**
     * writeHeader writes these four bytes ahead of a four-byte version number.
     */
    public static final byte[] IDX_SIGNATURE = new byte[]{-1, 't', 'O', 'c'};
    public final byte[] tmpBuffer;
    public final DigestOutputStream digestOut;
    public List<? extends PackedObjectInfo> entries;
    public byte[] packChecksum;

    public PackIndexWriter(OutputStream outputStream) {
        // Wraps the stream in a buffer unless it is already buffered, and hashes with the digest
        // from Constants.newMessageDigest.
        this.digestOut = new DigestOutputStream(outputStream instanceof BufferedOutputStream ? outputStream : new BufferedOutputStream(outputStream), Constants.newMessageDigest());
        // Scratch buffer; the methods shown use only its first four bytes.
        this.tmpBuffer = new byte[24];
    }

    public static PackIndexWriter createWriter(OutputStream outputStream, List<? extends PackedObjectInfo> list) {
        return createWriterForVersion(outputStream, getIndexVersion(list));
    }

    /**
     * Returns 2 as soon as one entry fails canStore, and 1 otherwise, including for an empty list.
     */
    public static int getIndexVersion(List<? extends PackedObjectInfo> list) {
        Iterator<? extends PackedObjectInfo> it = list.iterator();
        while (it.hasNext()) {
            if (!IndexV1Writer.canStore(it.next())) {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Any version other than 1 or 2 throws IllegalArgumentException with JGit's
     * unsupported-version message.
     */
    public static PackIndexWriter createWriterForVersion(OutputStream outputStream, int i) {
        if (i != 1) {
            if (i == 2) {
                return new IndexV2Writer(outputStream);
            }
            throw new IllegalArgumentException(MessageFormat.format(JGitText.get().unsupportedPackIndexVersion, Integer.valueOf(i)));
        }
        return new IndexV1Writer(outputStream);
    }

    public void writeFanoutTable() throws IOException {
        // After the loops, slot i holds the number of entries whose first byte is at most i; the &
        // 255 mask maps a signed byte to 0..255. For first bytes 0x00, 0x00 and 0x03, slots 0 to 2
        // end at 2 and slots 3 to 255 at 3.
        int[] fanout = new int[256];
        Iterator<? extends PackedObjectInfo> it = this.entries.iterator();
        while (it.hasNext()) {
            fanout[it.next().getFirstByte() & 255]++;
        }
        // Turn per-byte counts into cumulative counts
        for (int i = 1; i < fanout.length; i++) {
            fanout[i] = fanout[i] + fanout[i - 1];
        }
        for (int count : fanout) {
            // Encodes each count into the first four bytes of tmpBuffer and writes exactly those,
            // giving 256 four-byte values.
            BigEndianCodec.writeInt(this.tmpBuffer, 0, count);
            this.digestOut.write(this.tmpBuffer, 0, 4);
        }
    }

    public void writeIndex(List<? extends PackedObjectInfo> list, byte[] checksum) throws IOException {
        this.entries = list;
        this.packChecksum = checksum;
        writeObjectEntries();
        // Flushing pushes the buffered bytes through to the caller's stream before writeIndex
        // returns.
        this.digestOut.flush();
    }

    public abstract void writeObjectEntries() throws IOException;

    public void writeChecksum() throws IOException {
        // The pack checksum is hashed with everything before it. Digesting is then switched off so
        // the final digest is not fed into itself. The trailing digest covers all bytes from the
        // header through the pack checksum.
        this.digestOut.write(this.packChecksum);
        this.digestOut.on(false);
        DigestOutputStream digestOutputStream = this.digestOut;
        digestOutputStream.write(digestOutputStream.getMessageDigest().digest());
    }

    public void writeHeader(int i) throws IOException {
        this.digestOut.write(IDX_SIGNATURE);
        BigEndianCodec.writeInt(this.tmpBuffer, 0, i);
        this.digestOut.write(this.tmpBuffer, 0, 4);
    }
}
