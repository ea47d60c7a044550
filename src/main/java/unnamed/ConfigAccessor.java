package unnamed;

import android.content.Context;

/**
 * Reads and writes string config values by key, and reports whether a given context supports it.
 */
public interface ConfigAccessor {

    String getConfig(String key, String defaultValue);

    void setConfig(String key, String value);

    boolean isSupported(Context context);
}
