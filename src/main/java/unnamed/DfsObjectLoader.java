/*
 * Serves a packed object too large to hold in memory, so callers must read it as a stream: isLarge
 * always answers true and getCachedBytes always throws. openStream opens a PackedObjectStream on
 * the pack index at offset + packedLength and inflates it through 8192-byte buffers. The resulting
 * ObjectStream reports the type and size given to the constructor, not values read from the pack.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectStream;
import org.eclipse.jgit.lib.ObjectLoader;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;

/**
 * Loader for a large packed object; its bytes are only available as a stream.
 */
public final class DfsObjectLoader extends ObjectLoader {
    private final int type;
    private final long size;
    private final long offset;

    private final int packedLength;
    private final MemberModel packIndex;
    private final DfsObjDatabase objDatabase;

    public DfsObjectLoader(int type, long size, long offset, int packedLength,
                           MemberModel packIndex, DfsObjDatabase objDatabase) {
        this.type = type;
        this.size = size;
        this.offset = offset;
        this.packedLength = packedLength;
        this.packIndex = packIndex;
        this.objDatabase = objDatabase;
    }

    @Override
    public boolean isLarge() {
        return true;
    }

    @Override
    public byte[] getCachedBytes() throws LargeObjectException {
        throw new LargeObjectException();
    }

    @Override
    public ObjectStream openStream()
            throws MissingObjectException, IOException {
        // The stats object from the database is closed in the finally block unless it has been
        // handed to the new stream, which is why it is set to null once the stream exists.
        RequestStats requestStats = objDatabase.〇Ojxhbf();
        PackedObjectStream in;
        try {
            try {
                in = new PackedObjectStream(packIndex, offset + packedLength,
                        requestStats);
                // kept open for the returned stream
                requestStats = null;
            } catch (IOException e) {
                // If the stream cannot be opened, the object is reopened through the pack index at
                // its own offset, and that loader's stream is returned instead.
                return requestStats.open(packIndex.locate(requestStats).atOffset(offset), type).openStream();
            }
        } finally {
            if (requestStats != null) {
                requestStats.close();
            }
        }
        // Inflation starts packedLength bytes past offset, so offset 100 with packedLength 3
        // inflates from byte 103, using the stream's own inflater.
        return new ObjectStream.Sized(type, size,
                new BufferedInputStream(new InflaterInputStream(in,
                        in.inflaterHolder.getInflater(), 8192),
                        8192));
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public int getType() {
        return type;
    }
}
