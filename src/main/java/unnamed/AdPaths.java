/*
 * Builds three constant paths, each by appending two decoded segments to the app key, evaluated
 * once when the class initializes.
 */
package unnamed;

/**
 * Paths built under a shared base directory.
 */
public class AdPaths {

    private static final String baseDir = DeviceReportBuilder.getAppKey();

    public static final String dataPath = baseDir + StringDecoder.decrypt("") + StringDecoder.decrypt("");

    public static final String cachePath = baseDir + StringDecoder.decrypt("") + StringDecoder.decrypt("");

    public static final String tempPath = baseDir + StringDecoder.decrypt("") + StringDecoder.decrypt("");
}
