/*
 * Adapts an AsyncOutputStream to Callable so an executor can run its callFlush; the result is
 * always null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final AsyncOutputStream task;

    public CallableTask(AsyncOutputStream task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        this.task.callFlush();
        return null;
    }
}
