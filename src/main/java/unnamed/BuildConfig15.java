/*
 * Compile-time constants marking a release, non-debug build and its library package name.
 */
package unnamed;

public final class BuildConfig15 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.google.android.exoplayer2.common";
}
