/*
 * Release build constants for the library named by LIBRARY_ID, version 1.0 with code 1 and
 * debugging off.
 */
package unnamed;

public final class OpenDeviceIdBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_ID = "com.zui.opendeviceidlibrary";
  public static final String BUILD_TYPE = "release";
  public static final String EXTRA = "";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
}
