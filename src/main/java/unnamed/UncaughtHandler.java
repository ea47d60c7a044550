/*
 * Callback for uncaught throwables, plus a filter for which to report.
 */
package unnamed;

public interface UncaughtHandler {

    void onUncaughtException(long timestamp, Thread thread, Throwable throwable);

    boolean shouldReport(Throwable throwable);
}
