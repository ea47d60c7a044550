/*
 * Implements Logger by sending every message to android.util.Log at the matching level, all under
 * one fixed tag.
 */
package unnamed;

import android.util.Log;

/** Logger2's logger until setLogger replaces it: writes to the Android log. */
public class DefaultLogger implements Logger {
    /**
     * Every line carries this tag, so filtering the log by it shows all of this logger's output.
     */
    private static final String TAG = "AdSdk";

    @Override
    public void debug(String message) {
        // String.valueOf turns a null message into the text "null", so the log line still has
        // text.
        Log.d(TAG, String.valueOf(message));
    }

    @Override
    public void debug(String message, Throwable e) {
        Log.d(TAG, String.valueOf(message), e);
    }

    @Override
    public void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    @Override
    public void warn(String message, Throwable t) {
        Log.w(TAG, String.valueOf(message), t);
    }

    @Override
    public void error(String message, Throwable e) {
        Log.e(TAG, String.valueOf(message), e);
    }
}
