/*
 * Fixed build values: debug off, release build type, the application id and version code 132.
 */
package unnamed;

/**
 * Build constants of the application.
 */
public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.relax.game.business";
    public static final Integer VERSION_CODE = 132;
}
