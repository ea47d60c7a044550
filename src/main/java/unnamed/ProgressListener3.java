package unnamed;

/**
 * 进度监听器接口
 */
public interface ProgressListener3 {
    /**
     * 进度更新回调
     * @param progress 当前进度
     * @param codeLabel 当前的标签
     */
    void onProgress(int progress, CodeLabel codeLabel);

    /**
     * 完成回调
     */
    void onComplete();
}
