/*
 * Wraps another input stream and records any IOException thrown by a read or skip, and recycles
 * wrapper objects through a shared static queue. obtain polls an instance from the queue, or
 * creates one, and points it at the given stream. The other stream calls are forwarded to that
 * stream. release clears the recorded error and the wrapped stream and offers the instance back to
 * the queue, so the caller must not use it afterwards. All queue access is synchronized on the
 * queue itself.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
    @GuardedBy("POOL")
    private static final Queue<PooledInputStream> POOL = Util.createQueue(0);
    private InputStream wrapped;
    /**
     * Last IOException thrown by read or skip. It stays set through later successful reads until
     * release clears it.
     */
    private IOException exception;

    public static void clearPool() {
        synchronized (POOL) {
            while (!POOL.isEmpty()) {
                POOL.remove();
            }
        }
    }

    @NonNull
    public static PooledInputStream obtain(@NonNull InputStream is) {
        PooledInputStream result;
        synchronized (POOL) {
            // Only the poll happens inside the lock; a polled instance is no longer in the queue,
            // so setting its stream needs no lock.
            result = POOL.poll();
        }
        if (result == null) {
            result = new PooledInputStream();
        }
        result.setWrapped(is);
        return result;
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        // Closes only the wrapped stream; the wrapper goes back to the pool only through release.
        wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        try {
            return wrapped.read(b);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] b, int byteOffset, int byteCount) throws IOException {
        try {
            return wrapped.read(b, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    public void setWrapped(@NonNull InputStream toWrap) {
        wrapped = toWrap;
    }

    @Nullable
    public IOException getException() {
        return exception;
    }

    public void release() {
        exception = null;
        wrapped = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }
}
