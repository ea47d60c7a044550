/*
 * Reporting contract for statistics events and errors, keyed by dimension, action and progress
 * strings.
 */
package unnamed;

public interface StatReporter {

    String DEFAULT_KEY = StringDecoder.decrypt("");

    int track(String dimension, String action, String progress, boolean forceReport, boolean nowTime);

    void onEvent(String dimension, String action, String progress);

    void onError(String dimension, String action, String progress, int errorCode,
                 String errorMsg);
}
