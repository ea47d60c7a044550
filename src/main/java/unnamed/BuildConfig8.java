/*
 * Fixed constants for a release build: debugging off, empty flavor and version name, and a version
 * code of -1.
 */
package unnamed;

public final class BuildConfig8 {
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.airbnb.lottie";
}
