/*
 * Routes download-service queries and commands to a bound RemoteDownloadService once one has
 * connected, and to static EventLogger methods while none is connected. The connection state is
 * the service field alone: onServiceConnected sets it, runs the queued runnables and then posts a
 * connected event through SharedInstance, while onDisconnected and unbindService clear it.
 * startServiceAndRun queues an optional runnable and starts the service, taking the foreground
 * start path when ProcessChecker.isForeground returns true. The foreground flag is recorded at
 * each start and cleared after a stopForeground made while connected.
 */
package unnamed;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;
import java.util.List;

public class DownloadServiceProxy implements DownloadServiceApi, RemoteDownloadService.ConnectionListener {
    /**
     * The start and stop Intents and both connection events name this same service class.
     */
    private static final Class<?> serviceClass = FileDownloadService.SharedMainProcessService.class;
    /**
     * Runnables waiting for a connection; startServiceAndRun adds each instance at most once and
     * onServiceConnected runs them and empties the list.
     */
    private final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Non-null only between onServiceConnected and the next onDisconnected or unbindService; the
     * forwarding methods test it through isConnected before use.
     */
    private RemoteDownloadService service;
    private boolean foreground = false;

    @Override
    public boolean isTaskAlive(int downloadId) {
        // With no bound service the answer comes from EventLogger; the query and command methods
        // below all follow this same split.
        if (!isConnected()) {
            return EventLogger.isActive(downloadId);
        }
        //noinspection ConstantConditions
        return service.isTaskAlive(downloadId);
    }

    @Override
    public boolean hasTaskWithPath(String filePath, String tempFilePath) {
        if (!isConnected()) {
            return EventLogger.isAllowed(filePath, tempFilePath);
        }
        //noinspection ConstantConditions
        return service.hasTaskWithPath(filePath, tempFilePath);
    }

    @Override
    public boolean isTaskDownloading(int downloadId) {
        if (!isConnected()) {
            return EventLogger.isEnabledFor(downloadId);
        }
        //noinspection ConstantConditions
        return service.isTaskDownloading(downloadId);
    }

    @Override
    public void bindService(Context context) {
        startServiceAndRun(context, null);
    }

    @Override
    public void unbindService(Context context) {
        // Stops the service rather than unbinding, and drops the reference at once so later calls
        // take the EventLogger path without waiting for onDisconnected.
        context.stopService(new Intent(context, serviceClass));
        service = null;
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return EventLogger.isReady();
        }
        //noinspection ConstantConditions
        return service.isIdle();
    }

    @Override
    public void onDisconnected() {
        this.service = null;
        // Listeners learn of the lost connection through an event on SharedInstance tagged with
        // the service class.
        SharedInstance.getInstance().insert(
                new DownloadServiceConnectChangedEvent(DownloadServiceConnectChangedEvent.ConnectStatus.disconnected,
                        serviceClass));
    }

    @Override
    public void startServiceAndRun(final Context context, Runnable runnable) {
        // A null runnable only starts the service, which is how bindService uses it; the contains
        // check keeps one instance queued once even across repeated calls before the connection
        // arrives.
        if (runnable != null && !pendingTasks.contains(runnable)) {
            pendingTasks.add(runnable);
        }

        final Intent intent = new Intent(context, serviceClass);
        // Re-evaluated on every call and also sent to the service as an Intent extra, so the
        // service is told which start path was used.
        this.foreground = ProcessChecker.isForeground(context);
        intent.putExtra(CipherUtil2.decrypt(""), foreground);

        if (foreground) {
            if (FileDownloadLog.NEED_LOG) {
                FileDownloadLog.d(this, CipherUtil2.decrypt(""));
            }

            // startForegroundService exists only from API 26 (Android O), hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //noinspection NewApi
                context.startForegroundService(intent);
            }
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void pauseAllTasks() {
        if (!isConnected()) {
            EventLogger.reset();
            return;
        }
        //noinspection ConstantConditions
        service.pauseAllTasks();
    }

    @Override
    public void startForeground(int notificationId, Notification notification) {
        if (!isConnected()) {
            EventLogger.showNotification(notificationId, notification);
            return;
        }
        //noinspection ConstantConditions
        service.startForeground(notificationId, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (!isConnected()) {
            EventLogger.setAllowed(removeNotification);
            return;
        }

        //noinspection ConstantConditions
        service.stopForeground(removeNotification);
        // Cleared only after the remote call succeeds in being made; when disconnected the flag
        // keeps its earlier value.
        this.foreground = false;
    }

    @Override
    public long getSoFarBytes(int downloadId) {
        if (!isConnected()) {
            return EventLogger.getDuration(downloadId);
        }

        //noinspection ConstantConditions
        return service.getSoFarBytes(downloadId);
    }

    @Override
    public void onServiceConnected(RemoteDownloadService downloadService) {
        this.service = downloadService;

        // Iterating a snapshot after clearing the list means a runnable that calls
        // startServiceAndRun again lands in the emptied list instead of changing the list being
        // looped over.
        final List<Runnable> discardRunnable = (List<Runnable>) pendingTasks.clone();
        pendingTasks.clear();
        for (Runnable runnable : discardRunnable) {
            runnable.run();
        }
        // Posted only after every queued runnable has run, so listeners see the connected event
        // after that work.
        SharedInstance.getInstance().insert(
                new DownloadServiceConnectChangedEvent(DownloadServiceConnectChangedEvent.ConnectStatus.connected,
                        serviceClass));
    }

    @Override
    public boolean isTaskComplete(int downloadId) {
        if (!isConnected()) {
            return EventLogger.isSuppressed(downloadId);
        }

        //noinspection ConstantConditions
        return service.isTaskComplete(downloadId);
    }

    @Override
    public void stopAllTasks() {
        if (!isConnected()) {
            EventLogger.isAvailable();
            return;
        }

        //noinspection ConstantConditions
        service.stopAllTasks();
    }

    @Override
    public byte getTaskStatus(int downloadId) {
        if (!isConnected()) {
            return EventLogger.getFlags(downloadId);
        }
        //noinspection ConstantConditions
        return service.getTaskStatus(downloadId);
    }

    @Override
    public boolean startTask(String url, String inetCookies, boolean syncDb, int notificationId, int bufferSize,
                             int socketBufferSize, boolean asyncCallback, FileDownloadHeader header, boolean autoRetry) {
        if (!isConnected()) {
            // Disconnected, the EventLogger result is returned as the start outcome.
            return EventLogger.isPermitted(url, inetCookies, syncDb);
        }

        //noinspection ConstantConditions
        service.startTask(url, inetCookies, syncDb, notificationId, bufferSize, socketBufferSize,
                asyncCallback, header, autoRetry);
        // Connected, true is returned without any result being read back from the service call.
        return true;
    }

    @Override
    public long getTotalBytes(int downloadId) {
        if (!isConnected()) {
            return EventLogger.getTimeout(downloadId);
        }

        //noinspection ConstantConditions
        return service.getTotalBytes(downloadId);
    }

    @Override
    public boolean isForeground() {
        // Reports the flag captured by the last start or stopForeground, not a value queried from
        // the service.
        return foreground;
    }
}
