/*
 * Compile-time constants for a release, non-debug library build, with its version name and numeric
 * version code.
 */
package unnamed;

public final class SdkBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.antiaddictionsdk";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.9.2.0";
  public static final int VERSION_CODE = 30920;
}
