/*
 * Tracks a byte budget for buffers held through soft references, with the limits taken from
 * PackConfig2. shouldCache reserves a length when it returns true, and put then trims the buffer
 * and wraps it in an entry registered with the reference queue. Entries cleared by the collector
 * are subtracted only when a check finds the budget exceeded.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

public class SoftBufferCache {
    public static class SoftEntry extends SoftReference<byte[]> {
        /**
         * The size is stored apart from the referent so the byte count can still be subtracted
         * after the collector has cleared the array.
         */
        public final int size;

        public SoftEntry(byte[] data, ReferenceQueue<byte[]> queue) {
            super(data, queue);
            size = data.length;
        }
    }

    private final long maxBytes;
    private final int smallLimit;
    private final ReferenceQueue<byte[]> collected;
    private long currentBytes;

    public SoftBufferCache(PackConfig2 pc) {
        maxBytes = pc.getDeltaCacheSize();
        smallLimit = pc.getDeltaCacheLimit();
        collected = new ReferenceQueue<>();
    }

    private void drainCollected() {
        for (; ; ) {
            SoftEntry e = (SoftEntry) collected.poll();
            if (e == null) {
                return;
            }
            currentBytes -= e.size;
        }
    }

    public SoftEntry put(byte[] data, int length, int releaseSize) {
        data = copyPrefix(data, length);
        // replace the reserved size with the actual stored size
        if (releaseSize != data.length) {
            currentBytes = currentBytes - releaseSize + data.length;
        }
        return new SoftEntry(data, collected);
    }

    public boolean shouldCache(int length, ObjectToPack first, ObjectToPack second) {
        // A maxBytes of zero or less means no limit. Cleared entries are drained only when the
        // budget looks exceeded, and then the check runs again.
        if (0 < maxBytes && maxBytes < currentBytes + length) {
            drainCollected();
            if (0 < maxBytes && maxBytes < currentBytes + length) {
                return false;
            }
        }

        if (length < smallLimit) {
            currentBytes += length;
            return true;
        }

        // larger buffers are only kept when the objects' weights justify it
        if ((length >> 10) < (first.getWeight() >> 20) + (second.getWeight() >> 21)) {
            currentBytes += length;
            return true;
        }

        return false;
    }

    public void release(int releaseSize) {
        currentBytes -= releaseSize;
    }

    /**
     * Returns the same array when it is already exactly length long. A length larger than the
     * array makes System.arraycopy throw.
     */
    public byte[] copyPrefix(byte[] data, int length) {
        if (data.length != length) {
            byte[] nb = new byte[length];
            System.arraycopy(data, 0, nb, 0, length);
            data = nb;
        }
        return data;
    }
}
