/*
 * Supplies the probe's two ids: a device id created once and kept in a private preferences file,
 * and a session id fixed for the process. The store is a lazily built singleton, so the context
 * passed on the first call picks the preferences and later contexts are ignored.
 */
package app.security.probe;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The ids the probe reports: a device id kept in the app's preferences and one session id a process. */
public final class CollectorStore {
    private static volatile CollectorStore store;
    /**
     * Made when the class loads, so every caller in one process gets the same value.
     */
    private static final String SESSION_ID = UUID.randomUUID().toString();
    private final SharedPreferences prefs;

    private CollectorStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("probe_collector", Context.MODE_PRIVATE);
    }

    public static CollectorStore getStore(Context context) {
        if (store == null) {
            synchronized (CollectorStore.class) {
                if (store == null) {
                    store = new CollectorStore(context);
                }
            }
        }
        return store;
    }

    /**
     * Synchronized so two first calls can't each create and store a different id.
     */
    public synchronized String getDeviceId() {
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public String getSessionId() {
        return SESSION_ID;
    }
}
