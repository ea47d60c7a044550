/*
 * Build-time constants for a release, non-debug build and its application ID.
 */
package unnamed;

public final class BuildConfig5 {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.relax.game.utils";
}
