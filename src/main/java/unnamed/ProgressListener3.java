package unnamed;

import org.objectweb.asm.Label;

/**
 * 进度监听器接口
 */
public interface ProgressListener3 {
    /**
     * 进度更新回调
     * @param progress 当前进度
     * @param codeLabel 当前的标签
     */
    void onProgress(int progress, Label codeLabel);

    /**
     * 完成回调
     */
    void onComplete();
}
