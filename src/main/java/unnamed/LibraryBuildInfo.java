package unnamed;

/**
 * Compile-time constants for a release build of a library package; DEBUG_ENABLED is false and
 * FLAVOR is empty.
 */
public final class LibraryBuildInfo {

    

    public static final boolean DEBUG_ENABLED = false;

    public static final String LIBRARY_PACKAGE = "me.weishu.freereflection";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";

}
