/*
 * Wraps an AsyncOutputStream so that its callClose runs as a Callable, for example on an executor;
 * call returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredTaskCallable implements Callable {
    public final AsyncOutputStream task;
    public DeferredTaskCallable(AsyncOutputStream task) {
        this.task = task;
    }
    @Override
    public final Object call() {
        this.task.callClose();
        return null;
    }
}
