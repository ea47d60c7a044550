// Stand-in for vivo push's system property reader (used by LogUtil5); the vivo push SDK is not served.
// Reads android.os.SystemProperties, falling back to the default.
package unnamed;

public final class SystemPropertyUtil {
    private SystemPropertyUtil() {
    }

    public static String get(String key, String defaultValue) {
        try {
            return android.os.SystemProperties.get(key, defaultValue);
        } catch (RuntimeException | LinkageError e) {
            return defaultValue;
        }
    }
}
