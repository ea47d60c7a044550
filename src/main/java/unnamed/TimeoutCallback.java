/*
 * Races a real result against a main-thread timer; the AtomicBoolean lets only the first of them
 * reach the wrapped callback.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Hands a result on to the wrapped callback, or the timeout value once the seconds have passed; then runs the timeout action. */
public class TimeoutCallback<T> implements BooleanProducer<T> {
    private final ResultCallback11<T> callback;
    private final AtomicBoolean done = new AtomicBoolean();
    private Runnable timeoutAction;

    public TimeoutCallback(ResultCallback11<T> callback, int timeoutSeconds, T timeoutValue) {
        this.callback = callback;
        // Armed in the constructor: with 3 seconds the fallback fires 3000 ms after construction
        // unless onResult came first, and only then does the timeout action run.
        ThreadHelper.postDelayedOnMainThread(() -> {
            if (done.compareAndSet(false, true)) {
                callback.onResult(timeoutValue);
                if (timeoutAction != null) timeoutAction.run();
            }
        }, timeoutSeconds * 1000L);
    }

    public void setTimeoutAction(Runnable timeoutAction) {
        this.timeoutAction = timeoutAction;
    }

    @Override
    public void onResult(T result) {
        // A second result, or one arriving after the timeout, is dropped.
        if (done.compareAndSet(false, true)) callback.onResult(result);
    }
}
