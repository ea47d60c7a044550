/*
 * Serves pack data from one byte array that holds part of a pack. writeTo, inflate and updateCrc
 * take absolute pack positions and turn them into array indexes by subtracting start. readBytes
 * and setInflaterInput take indexes into the array directly.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class ByteArrayPackSource extends PackDataSource {
    private final byte[] data;

    public ByteArrayPackSource(Pack pack, long offset, byte[] byteData ) {
        super(pack, offset, byteData.length);
        this.data = byteData;
    }

    @Override
    public void writeTo(PackOutputStream os, long pos, int cnt) throws IOException {
        os.write(this.data, (int)(pos - this.start), cnt);
    }

    @Override
    public int readBytes(int p, byte[] b, int o, int n) {
        // Clamps the count to the bytes left after p, so a read near the end of the array copies
        // and returns fewer than n bytes.
        n = Math.min(this.data.length - p, n);
        System.arraycopy(this.data, p, b, o, n);
        return n;
    }

    @Override
    public int setInflaterInput(int pos, Inflater inf) throws DataFormatException {
        int avail = this.data.length - pos;
        inf.setInput(this.data, pos, avail);
        return avail;
    }

    public void inflate(Inflater inf, byte[] b, long zPos, int sz) throws DataFormatException {
        inf.setInput(this.data, (int)(zPos - this.start), sz);

        while(inf.inflate(b, 0, b.length) > 0) {
            ;
        }

    }

    public void updateCrc(CRC32 crc, long pos, int cnt) {
        crc.update(this.data, (int)(pos - this.start), cnt);
    }
}
