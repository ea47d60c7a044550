/*
 * Adapts DownloadListener for subclasses that work with long byte counts. The int-based callbacks
 * retry, connected, progress, blockProgress and warn become no-ops. Subclasses must implement
 * onProgress, onBlockCompleted and onPaused, which take long sizes, while onErrorRetry and
 * onConnected are optional hooks that do nothing by default.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

public abstract class LargeDownloadListener extends DownloadListener {

    public LargeDownloadListener() {
        super();
    }

    public LargeDownloadListener(int priority) {
        super(priority);
    }

    /**
     * Left empty so that a subclass does not receive the int-based callback unless it overrides
     * it.
     */
    @Override
    public void retry(BaseDownloadTask task, String etag, boolean reload, int unCompletedBlockCount, int totalBlockCount) {
    }

    @Override
    public void connected(BaseDownloadTask task, int connectionCount, int totalBlockCount) {
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void blockProgress(BaseDownloadTask task, int blockIndex, int noUsed) {
    }

    public abstract void onProgress(BaseDownloadTask task, long soFarBytes, long totalBytes);


    public abstract void onBlockCompleted(BaseDownloadTask task, long soFarBytes, long totalBytes);

    @Override
    public void warn(BaseDownloadTask task, Throwable ex, int retryingTimes, int totalRetryTimes) {
    }

    /**
     * totalRetryTimes is a long here, unlike the int in warn.
     */
    public void onErrorRetry(BaseDownloadTask task, Throwable ex, int retryingTimes, long totalRetryTimes) {
    }

    public abstract void onPaused(BaseDownloadTask task, long soFarBytes, long totalBytes);


    public void onConnected(BaseDownloadTask task, String contentType, boolean isSupportRange, long soFarBytes, long totalBytes) {

    }
}
