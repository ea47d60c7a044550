/*
 * Fixed build constants: level, version name, build type, debug flag, a device-id key and an empty
 * string.
 */
package unnamed;

public final class AppBuildConfig2 {
    public static final int LEVEL = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static final String DEVICE_ID_KEY = "com.miui.deviceid";

    public static final String EMPTY = "";

}
