/*
 * Base class for download callbacks on FileDownloader tasks. Subclasses must implement the
 * started, connected, progress, blockProgress, completed and error callbacks. prepare, onPaused,
 * warn and retry do nothing by default, and isLargeFile answers false unless overridden.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.util.FileDownloadLog;

public abstract class DownloadListener {

    /**
     * This is the only callback declared to throw any Throwable; by default it does nothing.
     */
    public void prepare(BaseDownloadTask task) throws Throwable {
    }

    public abstract void started(BaseDownloadTask task);

    public abstract void connected(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void blockProgress(BaseDownloadTask task, int currentBlock, int totalBlocks);

    public abstract void completed(BaseDownloadTask task);

    public void onPaused(BaseDownloadTask task) {
    }

    public abstract void error(BaseDownloadTask task, Throwable e);

    public void warn(BaseDownloadTask task, Throwable e, int successDownloadBytes, int fileDownloadFailedCount) {
    }

    public DownloadListener() {
    }

    // 参数不再使用，仅输出一条日志
    public DownloadListener(int ignored) {
        // The argument is never read; this constructor only writes one debug log entry tagged with
        // this listener.
        FileDownloadLog.d(this, CipherUtil2.decrypt(""));
    }

    public void retry(BaseDownloadTask task, String retryMethod, boolean connected, int failedCount, int reason) {
    }

    public boolean isLargeFile() {
        return false;
    }
}
