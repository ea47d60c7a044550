/*
 * Holds per-session player state: listener lists looked up by key, string extras, an optional
 * handler, and copy-on-write lists that callers get directly and change in place.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.vf.s.m;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionConfig {

    private Map<m, List<ListenerEntry>> listenersByKey = new HashMap<>();

    private Map<String, String> extras = new HashMap<>();

    private final List<Object> pendingEvents = new CopyOnWriteArrayList<>();

    private final List<Object> observers = new CopyOnWriteArrayList<>();

    private final List<Object> pendingErrors = new CopyOnWriteArrayList<>();

    private final List<Object> callbacks = new CopyOnWriteArrayList<>();

    private PlayerListener handler = null;



    /**
     * Returns the live list, not a copy; copy-on-write lets callers iterate while others add
     * entries.
     */
    public @NonNull List<Object> getCallbacks() {
        return callbacks;
    }

    public void setHandler(PlayerListener handler) {
        this.handler = handler;
    }


    public @NonNull List<Object> getObservers() {
        return observers;
    }

    /**
     * Merges into the existing map; a key already present takes the new value.
     */
    public void putExtras(Map<? extends String, ? extends String> values) {
        extras.putAll(values);
    }


    @Nullable
    public PlayerListener getHandler() {
        return handler;
    }

    @Nullable
    public List<ListenerEntry> getListeners(m key) {
        // Returns null when no list is stored for the key.
        return listenersByKey.get(key);
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
