/*
 * Runs notification dispatch through the shared NotificationDispatcher, either on the caller's
 * thread or on one background worker. A single process-wide instance holds the callback set
 * through setCallback. The worker and its queue are created on first background use.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 子线程分发器
 */

public class BackgroundDispatcher {

    private Executor executor;
    private Notifications.Callback callback;

    public static BackgroundDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }


    public static class InstanceHolder {
        private static final BackgroundDispatcher INSTANCE = new BackgroundDispatcher();

        private InstanceHolder() {
        }

        public static BackgroundDispatcher getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 立即执行
     */
    public void dispatchNow(final NotificationListener listener) {
        NotificationDispatcher.getInstance().dispatch(callback, listener);
    }

    /**
     * 子线程执行
     */
    public void dispatchOnBackground(final NotificationListener listener) {
        if (executor == null) {
            // One worker thread and up to 16 waiting tasks; once the queue is full, further
            // submissions are silently dropped instead of blocking the caller.
            executor = new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(16),
                    new ThreadPoolExecutor.DiscardPolicy());
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the task runs, so a setCallback made after queuing
                // still applies.
                NotificationDispatcher.getInstance().dispatch(getCallback(BackgroundDispatcher.this), listener);
            }
        });
    }

    public BackgroundDispatcher setCallback(Notifications.Callback callback) {
        this.callback = callback;
        return this;
    }

    public static Notifications.Callback getCallback(BackgroundDispatcher instance) {
        return instance.callback;
    }
}
