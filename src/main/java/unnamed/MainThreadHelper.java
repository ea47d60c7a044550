/*
 * All posts share one main-looper Handler, created at class load.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread: at once when already there, unless alwaysPost asks for a later turn. */
public final class MainThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postToMainThread(Runnable task, boolean alwaysPost) {
        // The task runs synchronously, before this returns, only on the main thread with
        // alwaysPost false.
        if (!alwaysPost && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
