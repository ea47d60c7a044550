package unnamed;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} that runs {@link AsyncOutputStream#callCloseStream()} when called.
 */
public final class AdJobCallable implements Callable {

    /** The {@link AsyncOutputStream} whose {@code callCloseStream()} method is run */
    final public AsyncOutputStream async;

    public AdJobCallable(AsyncOutputStream stream) {
        this.async = stream;
    }

    /**
     * Runs {@link AsyncOutputStream#callCloseStream()}.
     *
     * @return always returns {@code null}
     */
    @Override
    public final Object call() {
        async.callCloseStream();
        return null;
    }
}
