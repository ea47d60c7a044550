/*
 * Decorates an ExecutorService so every task, in any submission form, passes through the
 * subclass's wrapCallable before the delegate sees it. Runnables are adapted to callables for
 * wrapping and back again, bulk calls wrap each task into a new list, and lifecycle calls go
 * straight through; the public methods are final, so subclasses choose only the wrapping.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

/** Executor service that wraps every task before the delegate runs it (Guava's own is package-private). */
public abstract class TaskWrappingExecutorService implements ExecutorService {
    private final ExecutorService delegate;

    protected TaskWrappingExecutorService(ExecutorService delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    /**
     * Called on the submitting thread, once per task; the callable it returns is what the delegate
     * runs.
     */
    protected abstract <T> Callable<T> wrapCallable(Callable<T> callable);

    protected Runnable wrapRunnable(Runnable command) {
        // Executors.callable makes the runnable return null, so one hook serves both task kinds; a
        // null command throws NullPointerException here.
        Callable<Object> wrapped = wrapCallable(Executors.callable(command, null));
        return () -> {
            try {
                wrapped.call();
            } catch (Exception e) {
                // Runtime exceptions rethrow unchanged and a checked one becomes a
                // RuntimeException's cause, since Runnable cannot throw checked exceptions; Errors
                // are not caught.
                Throwables.throwIfUnchecked(e);
                throw new RuntimeException(e);
            }
        };
    }

    /**
     * Keeps the callers' iteration order, which invokeAll's futures follow, so results line up
     * with the original tasks.
     */
    private <T> List<Callable<T>> wrapAll(Collection<? extends Callable<T>> tasks) {
        List<Callable<T>> wrapped = new ArrayList<>();
        for (Callable<T> task : tasks) {
            wrapped.add(wrapCallable(task));
        }
        return wrapped;
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(wrapRunnable(command));
    }

    @Override
    public final <T> Future<T> submit(Callable<T> task) {
        // Null is rejected before wrapping, so wrapCallable never receives null on this path.
        return delegate.submit(wrapCallable(Preconditions.checkNotNull(task)));
    }

    @Override
    public final Future<?> submit(Runnable task) {
        return delegate.submit(wrapRunnable(task));
    }

    @Override
    public final <T> Future<T> submit(Runnable task, T result) {
        // The wrapper returns nothing, so the delegate's future reports result once the task
        // finishes.
        return delegate.submit(wrapRunnable(task), result);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegate.invokeAll(wrapAll(tasks));
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        return delegate.invokeAll(wrapAll(tasks), timeout, unit);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(wrapAll(tasks));
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(wrapAll(tasks), timeout, unit);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        // The tasks handed back are the wrapped forms the delegate queued, not the callers'
        // originals.
        return delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
