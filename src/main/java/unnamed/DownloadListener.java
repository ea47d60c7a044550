package unnamed;
import com.liulishuo.filedownloader.util.FileDownloadLog;

public abstract class DownloadListener {

    public void prepare(DownloadTask task) throws Throwable {
    }

    public abstract void started(DownloadTask task);

    public abstract void connected(DownloadTask task, int soFarBytes, int totalBytes);

    public abstract void progress(DownloadTask task, int soFarBytes, int totalBytes);

    public abstract void blockProgress(DownloadTask task, int currentBlock, int totalBlocks);

    public abstract void completed(DownloadTask task);

    public void onPaused(DownloadTask task) {
    }

    public abstract void error(DownloadTask task, Throwable e);

    public void warn(DownloadTask task, Throwable e, int successDownloadBytes, int fileDownloadFailedCount) {
    }

    public DownloadListener() {
    }

    // 参数不再使用，仅输出一条日志
    public DownloadListener(int ignored) {
        FileDownloadLog.d(this, CipherUtil2.decrypt(""));
    }

    public void retry(DownloadTask task, String retryMethod, boolean connected, int failedCount, int reason) {
    }

    public boolean isLargeFile() {
        return false;
    }
}
