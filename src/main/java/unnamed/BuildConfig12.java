/*
 * Holds fixed build constants: a release build with debugging off, its application ID, and the
 * version code and name.
 */
package unnamed;

public final class BuildConfig12 {
    /** 是否为 Debug 模式 */
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    /** 应用 ID (包名) */
    public static final String APPLICATION_ID = "com.talratra.guang.adsource.gdtsource";

    public static final int VERSION_CODE = 30932;

    public static final String VERSION_NAME = "3.9.3.2";
}
