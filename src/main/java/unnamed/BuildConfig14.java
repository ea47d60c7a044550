/*
 * Compile-time build constants: a release build type with debugging off, an empty flavor and
 * version name, and version code -1.
 */
package unnamed;

public final class BuildConfig14 {
    public static final String APPLICATION_ID = "com.android.volley";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";

}
