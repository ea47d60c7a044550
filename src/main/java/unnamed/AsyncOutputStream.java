/*
 * Wraps an OutputStream so that each write, flush and close runs on one worker thread while the
 * caller blocks for the result. This lets close interrupt a task that hangs. execute submits each
 * task, waits for it, and keeps it in pendingTask until it succeeds. A failure on the worker
 * reaches the caller as an IOException that carries the original cause, and an interrupt while
 * waiting arrives as InterruptedIOException. After close the executor is shut down, and later
 * writes and flushes fail.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncOutputStream extends OutputStream {
    private final OutputStream out;
    private final ExecutorService executor;
    /**
     * Stays set when waiting for the task failed, so the next execute or close sees a task that
     * may still be running.
     */
    private Future<Void> pendingTask;

    public AsyncOutputStream(OutputStream outputStream) {
        this.out = outputStream;
        // One thread and a queue of one slot. A submit is rejected only when the worker is busy
        // and the slot is already taken, and execute turns that rejection into an IOException.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(1), new NamedThreadFactory());
    }

    private void ensureOpen() throws IOException {
        // close shuts the executor down, which is how write and flush refuse work after closing.
        if (this.executor.isShutdown()) {
            throw new IOException(org.eclipse.jgit.internal.JGitText.get().closed);
        }
    }

    private Void writeDirect(byte[] bArr, int i, int i2) throws Exception {
        this.out.write(bArr, i, i2);
        return null;
    }

    private Void flushDirect() throws Exception {
        this.out.flush();
        return null;
    }

    private Void closeTarget() throws Exception {
        this.out.close();
        return null;
    }

    // waits for the previous task, then runs the given one on the worker thread and waits for it
    private void execute(Callable<Void> callable) throws IOException {
        // A task left over from an earlier failed wait is awaited first, so tasks never overlap
        // and bytes keep their order.
        Future<Void> future = this.pendingTask;
        if (future != null) {
            await(future);
        }
        try {
            this.pendingTask = this.executor.submit(callable);
            await(this.pendingTask);
            // Reached only on success; if await throws, the unfinished future stays in pendingTask
            // for close to cancel.
            this.pendingTask = null;
        } catch (RejectedExecutionException e) {
            throw new IOException(e);
        }
    }

    private static void await(Future<Void> future) throws IOException {
        try {
            future.get();
        } catch (InterruptedException e) {
            throw toInterruptedIOException(e);
        } catch (ExecutionException e2) {
            // The call* methods rethrow IOException unchecked, so the worker's original exception
            // becomes the cause here.
            throw new IOException(e2.getCause());
        }
    }

    private static InterruptedIOException toInterruptedIOException(InterruptedException interruptedException) {
        InterruptedIOException interruptedIOException = new InterruptedIOException();
        interruptedIOException.initCause(interruptedException);
        return interruptedIOException;
    }

    private boolean isPendingDone() {
        try {
            // A zero timeout polls without blocking. A normal or exceptional finish clears
            // pendingTask and returns true; a task still running, or an interrupt, returns false.
            this.pendingTask.get(0L, TimeUnit.MILLISECONDS);
            this.pendingTask = null;
            return true;
        } catch (TimeoutException | InterruptedException unused) {
            return false;
        } catch (ExecutionException unused2) {
            this.pendingTask = null;
            return true;
        }
    }

    private Void closeUnderlying() throws Exception {
        this.out.close();
        return null;
    }

    private void closeAsync() throws IOException {
        execute(new DeferredTaskCallable(this));
    }

    // cancels the stuck task and gives the close call 200 ms
    private void cancelAndClose() throws IOException {
        // cancel(true) interrupts the worker, and the close task queues behind it. If that task
        // does not finish within 200 ms it is cancelled too, and the timeout or interrupt is
        // thrown as IOException.
        this.pendingTask.cancel(true);
        Future submit;
        try {
            submit = this.executor.submit(new AdJobCallable(this));
        } catch (RejectedExecutionException e) {
            throw new IOException(e);
        }
        try {
            submit.get(200L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | TimeoutException e2) {
            submit.cancel(true);
            throw new IOException(e2);
        } catch (ExecutionException e3) {
            throw new IOException(e3.getCause());
        }
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.io.Flushable, java.lang.AutoCloseable
    public void close() throws IOException {
        // A second close returns at once because the executor is already shut down.
        if (this.executor.isShutdown()) {
            return;
        }
        try {
            // A stuck earlier task takes the cancel path; otherwise close goes through the worker
            // like a write.
            if (this.pendingTask != null && !isPendingDone()) {
                cancelAndClose();
            } else {
                closeAsync();
            }
        } finally {
            // Runs even when closing failed, so the stream counts as closed either way.
            this.executor.shutdown();
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        ensureOpen();
        execute(new CallableTask(this));
    }

    @Override // java.io.OutputStream
    public void write(int i) throws IOException {
        // Only the low 8 bits of i are written; for example, 0x1FF writes 0xFF.
        write(new byte[]{(byte) i}, 0, 1);
    }

    @Override // java.io.OutputStream
    public void write(byte[] bArr, int i, int i2) throws IOException {
        ensureOpen();
        execute(new WriteTask(this, bArr, i, i2));
    }

    /**
     * Each call* method runs one stream action and rethrows any exception unchecked, so a Callable
     * can throw IOException without declaring it.
     */
    public Void callCloseStream() {
        try {
            return closeUnderlying();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public Void callFlush() {
        try {
            return flushDirect();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public Void callWrite(byte[] bArr, int i, int i2) {
        try {
            return writeDirect(bArr, i, i2);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public Void callClose() {
        try {
            return closeTarget();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw.
        throw (T) th;
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger counter;

        private NamedThreadFactory() {
        }

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable runnable) {
            // Names threads AsyncOutputStream-1, -2 and so on; the counter is static, so the
            // numbers keep rising across all instances.
            return new Thread(runnable, new StringBuilder(AsyncOutputStream.class.getSimpleName()).append('-').append(counter.incrementAndGet()).toString());
        }

        static {
            counter = new AtomicInteger();
        }
    }
}
