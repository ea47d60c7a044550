/*
 * Compile-time constants marking a non-debug release build.
 */
package unnamed;

public final class BuildConfig18 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.example.app";
}
