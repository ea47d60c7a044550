/*
 * Constant build settings: application ID, release build type, debugging off.
 */
package unnamed;

public final class BuildConfig16 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.widget";
  public static final String BUILD_TYPE = "release";
}
