/*
 * Wraps one write so that an executor can run it later: call passes the stored slice to
 * AsyncOutputStream.callWrite and returns null. The array is kept by reference, so its bytes must
 * not change before the task runs.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Writes one slice of bytes to an AsyncOutputStream's target, on its worker thread. */
public final class WriteTask implements Callable {
    public final AsyncOutputStream task;
    private final byte[] buffer;
    private final int offset;
    private final int length;

    public WriteTask(AsyncOutputStream task, byte[] buffer, int offset, int length) {
        this.task = task;
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object call() {
        task.callWrite(buffer, offset, length);
        return null;
    }
}
