/*
 * Forwards download-service calls across a binder to a service running in another process. The
 * binder is turned into an IDownloadService, and a CallbackStub is registered on it that passes
 * each incoming MessageSnapshot to Downloads.getInstance().post. Each operation first checks
 * isConnected(). When disconnected it answers from a static EventLogger method; when connected it
 * calls the same method on getService(). A RemoteException is printed and replaced by a default:
 * false for boolean queries, 0 for status and byte counts, and nothing for void calls.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

/**
 * Proxy to the download service running in a separate process; while the service
 * is not connected, calls fall back to {@link EventLogger}.
 */
public class SeparateProcessServiceProxy
        extends EnabledStateReadWriteLock<SeparateProcessServiceProxy.CallbackStub,
        IDownloadService> {

    public SeparateProcessServiceProxy() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public IDownloadService toInterface(IBinder iBinder) {
        // Turns the raw binder into the typed interface that the remote calls below go through.
        return IDownloadService.Stub.asInterface(iBinder);
    }

    @Override
    public SeparateProcessServiceProxy.CallbackStub createCallback() {
        // Each call returns a new stub instance.
        return new SeparateProcessServiceProxy.CallbackStub();
    }

    @Override
    public void registerCallback(IDownloadService taskExceptionHandler,
                                 SeparateProcessServiceProxy.CallbackStub callback) throws RemoteException {
        // Once registered, the remote service can push snapshots back through this stub.
        taskExceptionHandler.registerCallback(callback);
    }

    @Override
    public void unregisterCallback(IDownloadService taskExceptionHandler,
                                   SeparateProcessServiceProxy.CallbackStub callback) throws RemoteException {
        // After this, the remote service stops sending snapshots to this stub.
        taskExceptionHandler.unregisterCallback(callback);
    }

    /**
     * @see IDownloadCallback
     */
    public static class CallbackStub extends IDownloadCallback.Stub {

        @Override
        public void onSnapshot(MessageSnapshot snapshot) throws RemoteException {
            // Runs for each snapshot the remote service sends and relays it into the local
            // Downloads instance.
            Downloads.getInstance().post(snapshot);
        }
    }

    @Override
    public boolean checkDownloading(final String url, final String path) {
        // While disconnected, the answer comes from EventLogger and getService() is never touched.
        if (!isConnected()) {
            return EventLogger.isAllowed(url, path);
        }

        try {
            return getService().checkDownloading(url, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Reached only when the remote call threw, so a failed check reads as not downloading.
        return false;
    }

    @Override
    public boolean startTask(final String url, final String path, final boolean pathAsDirectory,
                             final int callbackProgressMaxCount, final int callbackProgressMinInterval,
                             final int autoRetryTimes, final boolean forceReDownload, final FileDownloadHeader header,
                             final boolean isWifiRequired) {
        if (!isConnected()) {

            return EventLogger.isPermitted(url, path, pathAsDirectory);
        }

        try {
            getService().startTask(url, path, pathAsDirectory,
                    callbackProgressMaxCount, callbackProgressMinInterval, autoRetryTimes,
                    forceReDownload, header, isWifiRequired);
            // True means the request reached the remote service, not that the download finished.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void pauseAllTasks() {
        if (!isConnected()) {

            // While disconnected, EventLogger is reset instead of pausing anything remotely.
            EventLogger.reset();
            return;
        }

        try {
            getService().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte getTaskStatus(final int taskId) {

        if (!isConnected()) {

            return EventLogger.getFlags(taskId);
        }

        try {
            return getService().getTaskStatus(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // After a RemoteException the status reads as 0.
        return 0;
    }

    @Override
    public long getTaskSofar(final int taskId) {
        if (!isConnected()) {

            return EventLogger.getDuration(taskId);
        }

        try {
            return getService().getTaskSofar(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Returns 0 on failure, which looks the same as a task with no bytes yet.
        return 0;
    }

    @Override
    public long getTaskTotal(final int taskId) {
        if (!isConnected()) {
            return EventLogger.getTotalDuration(taskId);
        }

        try {
            return getService().getTaskTotal(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Returns 0 on failure, so a failed total and a failed progress both read 0.
        return 0;
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return EventLogger.isReady();
        }

        try {
            return getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // A failed remote query reports the service as not idle.
        return false;
    }

    @Override
    public boolean isTaskRunning(final int taskId) {
        if (!isConnected()) {
            return EventLogger.isActive(taskId);
        }

        try {
            return getService().isTaskRunning(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // A failed query reports the task as not running.
        return false;
    }

    @Override
    public boolean isTaskQueued(int taskId) {
        if (!isConnected()) {
            return EventLogger.isEnabledFor(taskId);
        }

        try {
            return getService().isTaskQueued(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (!isConnected()) {
            // While disconnected, the notification goes to EventLogger and the remote service is
            // not asked to go foreground.
            EventLogger.showNotification(id, notification);
            return;
        }

        try {
            getService().startForeground(id, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void stopForeground(final boolean removeNotification) {
        if (!isConnected()) {
            EventLogger.setAllowed(removeNotification);
            return;
        }
        try {
            getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // The finally block clears runServiceForeground whether the remote call succeeded or
            // threw; the disconnected branch returns earlier and leaves the flag unchanged.
            runServiceForeground = false;
        }


    }

    @Override
    public boolean hasTask(final int taskId) {
        if (!isConnected()) {

            return EventLogger.isSuppressed(taskId);
        }

        try {
            return getService().hasTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // A failed query reports the task as absent.
        return false;
    }

    @Override
    public void shutdownService() {
        if (!isConnected()) {
            // While disconnected, this calls EventLogger.isAvailable, discards its result and
            // returns without any remote call.
            EventLogger.isAvailable();
            return;
        }

        try {
            getService().shutdownService();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
