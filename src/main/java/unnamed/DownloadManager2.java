/*
 * Forwards every download-service call to one delegate chosen from the download configuration when
 * the singleton is built: an in-process proxy when the sameProcess flag is set, otherwise a proxy
 * for a separate process. Callers reach it only through getInstance, since the constructor is
 * private. Task queries, pause calls, binding, foreground control and download starts all pass
 * through with arguments and results unchanged, so results such as those for an unknown id depend
 * on the delegate.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class DownloadManager2 implements DownloadServiceApi
{
    /**
     * Read once per instance, so changing the sameProcess setting after the singleton is created
     * does not switch the delegate.
     */
    final private DownloadServiceApi delegate = DownloadConfig.getInstance().sameProcess ? new DownloadServiceProxy() : new SeparateProcessServiceProxy();

    @Override
    public boolean isTaskRunning(int id) {
        return this.delegate.isTaskRunning(id);
    }

    @Override
    public boolean checkPathConflict(String name, String key) {
        return this.delegate.checkPathConflict(name, key);
    }

    @Override
    public boolean isTaskPaused(int id) {
        return this.delegate.isTaskPaused(id);
    }

    @Override
    public void bindService(Context context) {
        this.delegate.bindService(context);
    }

    @Override
    public void unbindService(Context context) {
        this.delegate.unbindService(context);
    }

    @Override
    public boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public boolean isIdle() {
        return this.delegate.isIdle();
    }

    @Override
    public void bindServiceThen(Context context, Runnable runnable) {
        this.delegate.bindServiceThen(context, runnable);
    }

    @Override
    public void pauseAllTasks() {
        this.delegate.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        this.delegate.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean b) {
        this.delegate.stopForeground(b);
    }

    @Override
    public long getSoFarBytes(int downloadId) {
        return this.delegate.getSoFarBytes(downloadId);
    }

    @Override
    public boolean pauseTask(int id) {
        return this.delegate.pauseTask(id);
    }

    @Override
    public void unbindAll() {
        this.delegate.unbindAll();
    }

    @Override
    public byte getStatus(int id) {
        return this.delegate.getStatus(id);
    }

    /**
     * Passes all nine download options straight through; none is checked or defaulted here.
     */
    @Override
    public boolean startDownload(String name, String key, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean wifiRequired) {
        return this.delegate.startDownload(name, key, pathAsDirectory, callbackProgressTimes, callbackProgressMinInterval, autoRetryTimes, forceReDownload, header, wifiRequired);
    }

    @Override
    public long getTotalBytes(int id) {
        return this.delegate.getTotalBytes(id);
    }

    @Override
    public boolean hasActiveTasks()
    {
        return this.delegate.hasActiveTasks();
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE when this class is first used, which gives lazy,
     * thread-safe creation without locking.
     */
    public static final class InstanceHolder{
        private static final DownloadManager2 INSTANCE = new DownloadManager2();

        private InstanceHolder() {
        }

        public static DownloadManager2 getInstance()
        {
            return INSTANCE;
        }
    }

    public static DownloadManager2 getInstance()
    {
        return InstanceHolder.getInstance();
    }

    /**
     * Exposes the in-process delegate as a connection listener; returns null when the
     * separate-process proxy is in use, so callers must check for null.
     */
    public static SharedServiceHandler.ConnectionListener getDirectDownloader()
    {
        if (getInstance().delegate instanceof DownloadServiceProxy)
        {
            return (SharedServiceHandler.ConnectionListener)getInstance().delegate;
        }
        return null;
    }

    private DownloadManager2() {
    }

}
