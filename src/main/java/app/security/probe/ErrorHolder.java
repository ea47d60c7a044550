/*
 * Lazily created process-wide singleton holding a Throwable that starts as null. The volatile
 * field with double-checked locking yields a single instance, and getError reads under that
 * instance's lock.
 */
package app.security.probe;

public final class ErrorHolder {
    private static volatile ErrorHolder instance;

    private Throwable error = null;

    private ErrorHolder() {
    }

    public static ErrorHolder getInstance() {
        if (instance == null) {
            synchronized (ErrorHolder.class) {
                if (instance == null) {
                    instance = new ErrorHolder();
                }
            }
        }
        return instance;
    }

    public final synchronized Throwable getError() {
        return error;
    }
}
