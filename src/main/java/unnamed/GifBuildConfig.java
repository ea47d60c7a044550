/*
 * Release build constants for the library named by LIBRARY_ID, with debugging off and an empty
 * EXTRA.
 */
package unnamed;

public final class GifBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_ID = "pl.droidsonroids.gif";
  public static final String BUILD_TYPE = "release";
  public static final String EXTRA = "";
  public static final String VERSION_NAME = "1.2.17";
  public static final int VERSION_CODE = -1;
}
