/*
 * Builds Runnables that run two cleanup steps in a fixed order and make sure the second step still
 * runs when the first one throws. When the first step fails, its exception is the one that
 * propagates and any failure from the second step is dropped. When the first step succeeds, a
 * failure from the second step propagates.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableRunnables {
    private CloseableRunnables() {
    }

    public static Runnable closeBoth(final Closeable closeable, final Closeable closeable2) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    closeable.close();
                } catch (Throwable th) {
                    // The second close still runs after the first fails, so one failed close does
                    // not leave the other resource open.
                    try {
                        closeable2.close();
                    } catch (Throwable unused) {
                    }
                    if (th instanceof RuntimeException) {
                        throw (RuntimeException) th;
                    }
                    if (th instanceof Error) {
                        throw (Error) th;
                    }
                    // Checked exceptions such as IOException from close are wrapped, because
                    // Runnable.run cannot declare them.
                    throw new RuntimeException(th);
                }
                // This is reached only if the first close succeeded, so here the second close's
                // exception is not suppressed.
                try {
                    closeable2.close();
                    return;
                } catch (Throwable th) {
                    if (th instanceof RuntimeException) {
                        throw (RuntimeException) th;
                    }
                    if (th instanceof Error) {
                        throw (Error) th;
                    }
                    throw new RuntimeException(th);
                }
            }
        };
    }

    public static Runnable runBoth(final Runnable runnable, final Runnable runnable2) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable th) {
                    // The second action runs even when the first throws, and its own exception is
                    // discarded.
                    try {
                        runnable2.run();
                    } catch (Throwable unused) {
                    }
                    if (th instanceof RuntimeException) {
                        throw (RuntimeException) th;
                    }
                    throw (Error) th;
                }
                // On the success path an exception from the second action propagates unchanged.
                runnable2.run();
            }
        };
    }
}
