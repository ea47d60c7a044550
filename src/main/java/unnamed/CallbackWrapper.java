package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Hands the first result on to the wrapped callback; later results are dropped. */
public class CallbackWrapper<T> implements BooleanProducer<T> {
    private final ResultCallback11<T> callback;
    private final AtomicBoolean delivered = new AtomicBoolean();

    public CallbackWrapper(ResultCallback11<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(T result) {
        if (delivered.compareAndSet(false, true) && callback != null) callback.onResult(result);
    }
}
