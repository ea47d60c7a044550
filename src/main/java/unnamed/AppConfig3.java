/*
 * Holds fixed build constants: debug off, release build, application package name.
 */
package unnamed;

/**
 * 包常量类
 *
 */
public final class AppConfig3 {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String APP_PACKAGE = "com.relax.game.data";

}
