/*
 * Process-wide holder of the application context that the probe's handlers and helpers read; it
 * stays null until setAppContext runs.
 */
package app.security.probe;

import android.content.Context;

/** Holds the application context the probe's handlers read. */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    /**
     * Volatile, so a context set on one thread is seen by handlers running on others.
     */
    private volatile Context appContext;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context;
    }
}
