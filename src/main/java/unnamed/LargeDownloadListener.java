package unnamed;

public abstract class LargeDownloadListener extends DownloadListener {

    public LargeDownloadListener() {
        super();
    }

    public LargeDownloadListener(int priority) {
        super(priority);
    }

    @Override
    public void retry(DownloadTask task, String etag, boolean reload, int unCompletedBlockCount, int totalBlockCount) {
    }

    @Override
    public void connected(DownloadTask task, int connectionCount, int totalBlockCount) {
    }

    @Override
    public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void blockProgress(DownloadTask task, int blockIndex, int noUsed) {
    }

    public abstract void onProgress(DownloadTask task, long soFarBytes, long totalBytes);


    public abstract void onBlockCompleted(DownloadTask task, long soFarBytes, long totalBytes);

    @Override
    public void warn(DownloadTask task, Throwable ex, int retryingTimes, int totalRetryTimes) {
    }

    public void onErrorRetry(DownloadTask task, Throwable ex, int retryingTimes, long totalRetryTimes) {
    }

    public abstract void onPaused(DownloadTask task, long soFarBytes, long totalBytes);


    public void onConnected(DownloadTask task, String contentType, boolean isSupportRange, long soFarBytes, long totalBytes) {

    }
}
