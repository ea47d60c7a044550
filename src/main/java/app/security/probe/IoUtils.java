package app.security.probe;

import java.io.Closeable;

final class IoUtils {
    /**
     * Closes c if non-null and drops any Exception from close; Errors still propagate.
     */
    static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
