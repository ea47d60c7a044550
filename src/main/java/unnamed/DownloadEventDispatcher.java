/*
 * Receives download snapshots and routes each one to the active tasks that share its id, stopping
 * at the first handler that claims it. onSnapshot fetches those tasks from DownloadTaskQueue and
 * logs a warning when no task exists or when no handler took the snapshot. dispatchSnapshot tries
 * the handler stages in a fixed order, locking each task's own lock around its handler call.
 */
package unnamed;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.List;

public class DownloadEventDispatcher implements Downloads.DownloadListener {

    // 这里是需要特殊分发的消息
    private boolean dispatchSnapshot(List<DownloadRequest.DownloadTask> curTasks, MessageSnapshot snapshot) {
        // 多个活跃任务且状态为 -3 时先交给各任务处理
        if (curTasks.size() > 1 && snapshot.getStatus() == -3) {
            // Stage order: a duplicate stage only when more than one task is active and the status
            // is -3, then a general stage for every status, then an error stage only for status
            // -4, and finally a direct single-task stage. For example, with one task and status -3
            // the duplicate stage is skipped, the general stage runs, the error stage is skipped,
            // and then handleSingle decides the result.
            for (DownloadRequest.DownloadTask task : curTasks) {
                synchronized (task.getLock()) {
                    // 如果外层处理了该回调，则终止
                    if (task.getHandler().handleDuplicate(snapshot)) {
                        FileDownloadLog.d(this, CipherUtil2.decrypt(""));
                        return true;
                    }
                }
            }
        }


        // 通用事件
        for (DownloadRequest.DownloadTask task : curTasks) {
            // Every snapshot reaches this stage whatever its status, unless a duplicate handler
            // already returned true.
            synchronized (task.getLock()) {
                // 如果外层处理了该回调,则终止
                if (task.getHandler().handleGeneral(snapshot)) {
                    FileDownloadLog.d(this, CipherUtil2.decrypt(""));
                    return true;
                }
            }
        }

        // 状态为 -4 时交给各任务的错误处理
        if (-4 == snapshot.getStatus()) {
            for (DownloadRequest.DownloadTask task : curTasks) {
                synchronized (task.getLock()) {
                    // 如果外层处理了该回调,则终止
                    if (task.getHandler().handleError(snapshot)) {
                        FileDownloadLog.d(this, CipherUtil2.decrypt(""));
                        return true;
                    }
                }
            }
        }


        // 只有一个活跃任务时直接交给它处理
        if (curTasks.size() == 1) {
            // With exactly one task, its handleSingle result is returned as is, including false.
            // With two or more tasks, falling through to here returns false.
            DownloadRequest.DownloadTask task = curTasks.get(0);
            synchronized (task.getLock()) {
                FileDownloadLog.d(this, CipherUtil2.decrypt(""));
                return task.getHandler().handleSingle(snapshot);
            }
        }

        return false;
    }

    @Override
    public void onSnapshot(MessageSnapshot snapshot) {
        // Interned strings for equal ids are the same instance, so snapshots with the same id are
        // dispatched one at a time across threads.
        synchronized (Integer.toString(snapshot.getId()).intern()) {
            List<DownloadRequest.DownloadTask> curTasks = DownloadTaskQueue.getInstance().getActiveTasks(snapshot.getId());
            // An empty list skips dispatch entirely and only logs a warning with the status.
            if (curTasks.size() > 0) {
                // The first task's origin is used only for the debug log's URL.
                DownloadRequest origin = curTasks.get(0).getOrigin();
                if(FileDownloadLog.NEED_LOG) {
                    FileDownloadLog.d(this, CipherUtil2.decrypt(""),
                            snapshot.getId(), origin.getUrl(), snapshot.getStatus(), curTasks.size());
                }
                // When no stage claims the snapshot, the warning lists the id, the status, the
                // task count and the URL of each task.
                if (!dispatchSnapshot(curTasks, snapshot)) {
                    StringBuilder builder = new StringBuilder(CipherUtil2.decrypt("") + snapshot.getId()
                            + CipherUtil2.decrypt("") + (int) snapshot.getStatus() + CipherUtil2.decrypt("") + curTasks.size());
                    for (DownloadRequest.DownloadTask t : curTasks) {
                        builder.append(CipherUtil2.decrypt("")).append(t.getOrigin().getUrl());
                    }
                    FileDownloadLog.w(this, builder.toString());
                }
            } else {
                FileDownloadLog.w(this, CipherUtil2.decrypt(""), snapshot.getStatus());
            }
        }
    }
}
