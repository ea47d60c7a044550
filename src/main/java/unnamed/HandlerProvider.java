/*
 * getHandler is synchronized, so concurrent first calls start only one thread. All posted work
 * runs in order on that thread, and nothing here quits it.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/** The crash-log glue's work thread: one HandlerThread, started on first use, and its Handler. */
public final class HandlerProvider {
    private static Handler handler;

    private HandlerProvider() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("npth");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
