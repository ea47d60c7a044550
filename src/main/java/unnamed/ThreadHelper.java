/*
 * Static helpers over one main-thread Handler and one cached thread pool, created at class load.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on the main thread or on a shared background pool. */
public final class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ThreadHelper() {
    }

    public static void runOnMainThread(Runnable task) {
        // Already on the main thread, the task runs inline before this returns; otherwise it is
        // queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void postDelayedOnMainThread(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void postDelayedInBackground(Runnable task, long delayMillis) {
        // The delay is counted on the main looper, then the task moves to the pool, so a busy main
        // thread can hold it back.
        MAIN.postDelayed(() -> BACKGROUND.execute(task), delayMillis);
    }
}
