/*
 * Fixed build metadata for a release library build: debugging off, no flavor, constant package
 * name and version values.
 */
package unnamed;

public final class LibraryBuildConfig2 {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.labo.kaji.relativepopupwindow";
    public static final String VERSION_NAME = "0.4.1";
    public static final int VERSION_CODE = 1;
}
