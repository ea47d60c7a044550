/*
 * Callback for loading a position's config, reached either with the loaded bean or with an error
 * code and message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface ProgressListener4 {
    /**
     * 位置获取
     */
    void onPositionLoaded(PositionConfigBean positionConfigBean);

    /**
     * 加载出错
     */
    void onError(int code, String msg);
}
