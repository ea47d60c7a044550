package app.security.probe;

import com.volcengine.mobsecBiz.matrix.pgla;

public final class ConfigValues {
    // Value fetched from the native layer once, when the class is loaded.
    private static final String userAgent = (String) pgla.a(16777217, 0, 0L, "", new byte[0]);

    /**
     * Returns the cached user agent string.
     *
     * @return the user agent string
     */
    public static String getUserAgent() {
        return userAgent;
    }
}
