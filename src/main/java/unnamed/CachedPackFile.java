/*
 * Reads a pack file through a shared block cache, with a per-reader channel opened only when
 * needed. The outer class fixes block size and total size from the source, and openStream wraps a
 * new PackChannel in a RefEntry. PackChannel serves reads from a cached chunk when that chunk
 * starts at the requested position and covers the size, and otherwise copies bytes through the
 * reader.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.pack.PackExt;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class CachedPackFile extends PackWindowReader {
    public CachedPackFile(PackSource pack) {
        this(StripedLruCache.getInstance(), pack);
    }

    public CachedPackFile(StripedLruCache cache, PackSource pack) {
        super(cache, pack, PackExt.PACK);

        int blkport = pack.getBlockSize(PackExt.PACK);
        if (0 < blkport) {
            setBlockSize(blkport);
        }

        long size = pack.getPackSize(PackExt.PACK);
        // A non-positive size is stored as -1, which PackChannel.size treats as unknown and
        // resolves from the channel on first use.
        if (size <= 0) size = -1;
        packSize = size;
    }

    public PackSource getDescription() {
        return pack;
    }

    public RefEntry openStream(ObjectReader2 ctx) throws IOException {
        return new RefEntry(
                new PackChannel(this, sourceConfig, ctx));
    }

    public static final class PackChannel extends ByteSource {
        private final CachedPackFile packFile;
        private final StripedLruCache cache;
        private final ObjectReader2 dfsReader;
        private int readAheadSize;
        private SeekableReadChannel channel;

        public PackChannel(CachedPackFile packFile,
                           StripedLruCache cache,
                           ObjectReader2 dfsReader) {
            this.packFile = packFile;
            this.cache = cache;
            this.dfsReader = dfsReader;
        }

        @Override
        public long size() throws IOException {
            // A negative packSize means unknown, so the channel is opened, its size read, and
            // written back to the shared CachedPackFile so later channels skip the open.
            long sz = packFile.packSize;
            if (sz < 0) {
                sz = openChannel().size();
                packFile.packSize = sz;
            }
            return sz;
        }

        @Override
        public void advise(long position, long size) {
            int bs = dfsReader.getReaderOptions().getReadAheadSize();
            if (bs > 0) {
                // Read-ahead is capped by size minus position; for example, a limit of 65536 with
                // position 1000 and size 5000 gives 4000.
                readAheadSize = (int) Math.min(bs, size - position);
            }
        }

        @Override
        public ByteBuffer read(long position, int size) throws IOException {
            if (channel == null && readAheadSize > 0) {
                if (isMissingFromCache(position))
                    openChannel().truncate(readAheadSize);
            }

            DataChunk chunk = cache.getOrLoad(packFile,
                    position, dfsReader, this::openChannelLazy);
            // The cached chunk is returned only when it begins exactly at position and holds at
            // least size bytes; a chunk at 4096 of length 4096 serves position 4096 with size 100,
            // but position 4100 falls through to a direct read.
            if (chunk.offset == position && size <= chunk.length()) {
                return chunk.toByteBuffer(size);
            }

            // Not fully in the cached chunk: read directly into a new buffer
            byte[] tmp = new byte[size];
            ByteBuffer r = ByteBuffer.wrap(tmp);
            ((Buffer) r).position(dfsReader.readInto(packFile, position, tmp, 0, size));
            return r;
        }

        @Override
        public void close() {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    // Close failures are ignored.
                } finally {
                    // Clearing the field even after a failed close lets a later openChannel create
                    // a fresh channel.
                    channel = null;
                }
            }
        }

        private boolean isMissingFromCache(long position) {
            return cache.get2(packFile.packDescriptor,
                    packFile.alignToBlock(position)) == null;
        }

        private SeekableReadChannel openChannel() throws IOException {
            if (channel == null) {
                channel = dfsReader.objDatabase.〇o8OOoO0jxhbf(
                        packFile.pack, packFile.packId);
            }
            return channel;
        }

        private SeekableReadChannel openChannelLazy() throws IOException {
            return openChannel();
        }
    }
}
