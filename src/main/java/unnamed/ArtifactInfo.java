/*
 * Constants describing the built module: its group, version, module name and source commit.
 */
package unnamed;

/**
 * 构建信息
 */
public interface ArtifactInfo {

    String GROUP_ID = "com.didiglobal.booster";

    String VERSION = "4.2.0";

    /**
     * 模块名称
     */
    String ARTIFACT_ID = "booster-transform-util";

    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";
}
