/*
 * Reads block-aligned chunks of a pack through a Resource channel and wraps each one as a
 * CacheValue keyed by the pack's CacheKey. readObject opens a ChannelHandle and hands it, this
 * request and the position to the StripedLruCache. The handle opens the channel only when asked.
 * readChunk works out the block size once, aligns the position down to it and clips the read at
 * the known pack length. It also adds read counts, bytes and elapsed microseconds to the request
 * stats.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.PackInvalidException;

public abstract class CacheRequest {
    public final PackSource pack;

    public final StripeConfig packId;

    public final CacheKey packDescriptor;

    public final StripedLruCache sourceConfig;

    /**
     * Zero until computeBlockSize first sets it. Readers copy it into a local first, so a
     * concurrent setBlockSize cannot change the value partway through a calculation.
     */
    public volatile int blockSize;

    /**
     * A negative value means the length is unknown. readChunk then asks the channel and keeps the
     * answer only when it is non-negative.
     */
    public volatile long packSize;

    public volatile boolean closed;

   /**
    * Used as the cause of the PackInvalidException that readChunk throws once closed is set.
    */
   public volatile Exception corruptionCause;

    public CacheRequest(StripedLruCache dbCache, PackSource pack, StripeConfig id) {
        this.sourceConfig = dbCache;
        this.packDescriptor = pack.descriptorFor(id);
        this.pack = pack;
        this.packId = id;
    }

    public static long elapsedMicros(long startNanos) {
        return (System.nanoTime() - startNanos) / 1000L;
    }

    /**
     * Stops when a read returns 0 or -1 or the buffer fills, so the returned position can be below
     * the buffer's capacity.
     */
    public static int readFully(Resource rc, ByteBuffer buf) throws IOException {
        while (rc.read(buf) > 0 && buf.hasRemaining()) {
            // Keep reading.
        }
        return buf.position();
    }

    public long alignToBlock(long pos) {
        int size = blockSize;
        // Until a block size is known, the cache's concurrency level is used as the alignment. For
        // example, pos 10000 with alignment 4096 gives 8192.
        long alignment = size == 0 ? sourceConfig.getConcurrencyLevel() : size;

        // Round down.
        return (pos / alignment) * alignment;
    }

    public boolean isClosed() {
        return closed;
    }

    public void markClosed() {
        closed = true;
    }

    /**
     * Uses the channel's mode when it is positive and the concurrency level otherwise. A mode
     * smaller than the level is raised to its largest multiple that fits: mode 3000 with level
     * 65536 gives 21 * 3000 = 63000. The result is kept in blockSize, so later calls ignore the
     * channel.
     */
    public int computeBlockSize(Resource ch) {
        int size = blockSize;
        if (size == 0) {
            size = ch.getMode();
            if (size <= 0) {
                size = sourceConfig.getConcurrencyLevel();
            } else if (size < sourceConfig.getConcurrencyLevel()) {
                size = (sourceConfig.getConcurrencyLevel() / size) * size;
            }
            blockSize = size;
        }
        return size;
    }

    public String describe() {
        return pack.describe(packId);
    }

    // 先从缓存中读取，如果不存在则加载
    public CacheValue readObject(long pos, RequestStats ctx) throws IOException {
        // The handle is closed when getOrLoad returns or throws, which closes any channel opened
        // through it.
        try (ChannelHandle cachedobjectChannel = new ChannelHandle(ctx, this.pack, this.packId)) {
            return this.sourceConfig.getOrLoad(this, pos, ctx, cachedobjectChannel);
        }
    }

    public CacheValue readChunk(long pos, RequestStats ctx, Resource ch) throws IOException {
        if (closed) {
            throw new PackInvalidException(describe(), corruptionCause);
        }
        ctx.counters.reads++;

        long start = System.nanoTime();
        try {
            final int size = computeBlockSize(ch);
            final long position = (pos / ((long) size)) * ((long) size);
            long alignedToPack = this.packSize;
            if (alignedToPack < 0) {
                alignedToPack = ch.size();
                if (0 <= alignedToPack) {
                    // Only a non-negative size is cached.
                   this.packSize = alignedToPack;
                }
            }
            int cnt;
            // Clips the last block at the known pack end. With size 4096, position 8192 and a
            // 10000-byte pack, cnt is 1808.
            if (0 <= alignedToPack && alignedToPack < position + size) {
                cnt = (int) (alignedToPack - position);
            } else {
                cnt = size;
            }
            // A position at or past the known end leaves nothing to read.
            if (cnt <= 0) {
                throw new EOFException(MessageFormat.format(DeviceIds2.getInstance().aaid, position, describe(), Long.valueOf(0), Long.valueOf(0)));
            }

            final byte[] blk = new byte[cnt];
            ch.position(position);
            int bytesRead = readFully(ch, ByteBuffer.wrap(blk, 0, cnt));
            ctx.counters.bytesRead += bytesRead;
            if (bytesRead != cnt) {
                // With a known length, a short read is an error. With an unknown length, the block
                // is trimmed to the bytes actually read.
                if (0 <= alignedToPack) {

                    throw new EOFException(MessageFormat.format(DeviceIds2.getInstance().aaid, position, describe(), Integer.valueOf(cnt), Integer.valueOf(bytesRead)));
                }
                // Shave off the unused space at the end of the buffer, we tried over reading.
                byte[] n = new byte[bytesRead];
                System.arraycopy(blk, 0, n, 0, n.length);
                return new CacheValue(packDescriptor, position, n);
            }
            if (alignedToPack < 0) {
                this.packSize = ch.size();
            }
            // We got the entire block back, just take it.
            return new CacheValue(packDescriptor, position, blk);
        } finally {
            // Runs in finally so that failed reads are timed too.
            ctx.counters.readMicros += elapsedMicros(start);
        }
    }

    public void setBlockSize(int newSize) {
        blockSize = newSize;
    }

    /**
     * Opens the pack channel on the first get and returns that same channel afterwards. close
     * closes it only if it was opened.
     */
    public static class ChannelHandle implements AutoCloseable, StripedLruCache.ResourceSupplier {

        private Resource channel;

        private final RequestStats stats;

        private final PackSource source;

        private final StripeConfig packId;

        public ChannelHandle(RequestStats ctx, PackSource source, StripeConfig id) {
            this.stats = ctx;
            this.source = source;
            this.packId = id;
        }

        @Override
        public void close() throws IOException {
            if (channel != null) {
                channel.close();
            }
        }

        @Override
        public Resource get() throws IOException {
            if (channel == null) {
                channel = stats.io.openChannel(source, packId);
            }
            return channel;
        }
    }
}
