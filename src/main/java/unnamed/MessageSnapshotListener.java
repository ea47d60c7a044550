/*
 * Callback contract for FileDownloader message snapshots. It has one method per download state,
 * such as pending, started, connected, progress, retry, warn, paused, completed and error. It also
 * has status queries, binding to a running task with its lifecycle callback, and release and
 * reset.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface MessageSnapshotListener {
    void onProgress(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onStarted(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onConnected(MessageSnapshot snapshot);

    void onPaused(MessageSnapshot snapshot);

    void onPending(MessageSnapshot snapshot);

    boolean isAttached();

    boolean isDirty();

    boolean isRunning();

    void onRetry(MessageSnapshot snapshot);

    void onWarn(MessageSnapshot snapshot);

    void onBlockComplete(MessageSnapshot snapshot);

    void onTaskBound(BaseDownloadTask.IRunningTask task, BaseDownloadTask.LifeCycleCallback state);

    void release();

    void reset();
}
