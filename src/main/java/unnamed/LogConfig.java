/*
 * A later register call for the same tag replaces its level, and a null tag throws
 * NullPointerException because ConcurrentHashMap rejects null keys.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The log level each tag was registered with. */
public final class LogConfig {
    private static final Map<String, Integer> levels = new ConcurrentHashMap<>();

    private LogConfig() {
    }

    public static void register(String tag, int level) {
        levels.put(tag, level);
    }
}
