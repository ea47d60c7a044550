/*
 * Holds compile-time constants for a release, non-debug build of this application package.
 */
package unnamed;

public final class BuildConfig9 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ju.lang.payment";
  public static final String BUILD_TYPE = "release";
}
