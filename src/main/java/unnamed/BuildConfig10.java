/*
 * Fixed build constants for a non-debug release build, giving the application id, version code
 * 31002 and version name.
 */
package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig10 {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.talratra.guang.support";
  public static final int VERSION_CODE = 31002;
  public static final String VERSION_NAME = "3.10.0.2";
}
