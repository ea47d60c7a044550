/*
 * Contract for objects that test a running download task and then process it.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

public interface ActionHandler {
    boolean accept(BaseDownloadTask.IRunningTask task);

    void process(BaseDownloadTask.IRunningTask task);

    boolean canHandle(BaseDownloadTask.IRunningTask task);
}
