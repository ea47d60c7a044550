/*
 * Constant build flags for a release, non-debug build, plus its library package name.
 */
package unnamed;

public final class AdBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.ju.lang.ad";
}
