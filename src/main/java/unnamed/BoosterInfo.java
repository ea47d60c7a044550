/*
 * Constants holding a package name, version string, build identifier and commit hash.
 */
package unnamed;

public interface BoosterInfo {

    String PACKAGE_NAME = "com.didiglobal.booster";

    String VERSION = "4.2.0";

    String BUILD_ID = "booster-build";

    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";

}
