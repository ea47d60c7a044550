/*
 * Static entry point for a download library. Static methods store the application context, thread
 * limits and an init builder, while the singleton instance serves per-task calls. Those calls
 * first look the id up among in-process tasks in DownloadTaskQueue and fall back to
 * DownloadManager2 when it is not found there. Task and queue managers are created lazily on first
 * use, and several helpers bind, unbind or wait for the download service through DownloadManager2.
 */
package unnamed;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import android.app.Application;
import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadTaskAtom;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import unnamed.DownloadTask.Result2;

public class DownloadFacade {

    private TaskManager taskManager;
    private QueueManager queueManager;
    private static final Object initLock = new Object();
    private static final Object queueLock = new Object();

    public static void setGlobalThreadLimit(int maxThreads) {
        DownloadSettings.globalThreadLimit = maxThreads;
    }

    /**
     * Stores the application context before the registry fills the builder, then returns the
     * builder so the caller can keep configuring it.
     */
    public static InitConfig.Builder createInitializedBuilder(Application application) {
        Contracts.setContext(application.getApplicationContext());
        InitConfig.Builder localBuilder = new InitConfig.Builder();
        ComponentRegistry.getInstance().applyBuilder(localBuilder);
        return localBuilder;
    }

    public static void setMaxThreadCount(int maxThreads) {
        // Zero and negative counts are rejected, so unlike the global limit this setting never
        // holds -1.
        if (maxThreads <= 0) {
            throw new IllegalArgumentException(CipherUtil2.decrypt(""));
        }
        DownloadSettings.maxThreadCount = maxThreads;
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(CipherUtil2.decrypt(""));
        }
        initAppContext(context);
    }

    public static boolean isGlobalThreadLimitEnabled() {
        return DownloadSettings.isGlobalThreadLimitEnabled();
    }

    public static void initAppContext(Context context) {
        Contracts.setContext(context.getApplicationContext());
    }

    public static void initWithBuilder(Context context, InitConfig.Builder builder) {
        if (FileDownloadLog.NEED_LOG) {
            FileDownloadLog.d(DownloadFacade.class, CipherUtil2.decrypt(""), context, builder);
        }
        // The null check comes after the debug log, so a null context is still logged before the
        // exception.
        if (context == null) {
            throw new IllegalArgumentException(CipherUtil2.decrypt(""));
        }
        Contracts.setContext(context.getApplicationContext());
        ComponentRegistry.getInstance().applyBuilder(builder);
    }

    public static void setUnlimitedThreads() {
        // -1 is the value this class uses for no global limit; setDefaultThreads uses 10 instead.
        setGlobalThreadLimit(-1);
    }

    public static void setDefaultThreads() {
        setGlobalThreadLimit(10);
    }

    public void addGlobalListener(GlobalListener globalListener) {
        SharedInstance.getInstance().addListener(CipherUtil2.decrypt(""), globalListener);
    }

    public TaskManager getTaskManager() {
        if (taskManager == null) {
            synchronized (initLock) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from replacing an instance another thread has just made.
                if (taskManager == null) {
                    taskManager = new DefaultTaskManager();
                }
            }
        }
        return taskManager;
    }

    public DownloadTask createTask(String url) {
        return new DownloadTaskImpl(url);
    }

    public boolean tryStartServiceWhenIdle() {
        // Returns false while the service is disconnected. When no in-process task is queued and
        // the manager is idle, it calls startService, which unbinds the connected service, and
        // returns true.
        if (!isServiceConnected()) {
            return false;
        }
        if (DownloadTaskQueue.getInstance().isEmpty() && DownloadManager2.getInstance().isIdle()) {
            startService();
            return true;
        }
        return false;
    }

    public int pauseTasksByTag(int tag) {
        List localList = DownloadTaskQueue.getInstance().getUnfinishedTasks(tag);
        // A null or empty list logs a warning and returns 0; otherwise the return value is the
        // number of tasks paused.
        if ((localList == null) || (localList.isEmpty())) {
            FileDownloadLog.w(this, CipherUtil2.decrypt(""), tag);
            return 0;
        }
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext()) {
            Result2 localResult2 = (Result2) localIterator.next();
            localResult2.getOrigin().pause();
        }
        return localList.size();
    }

    public byte getStatusByPath(String directory, String filename) {
        return getStatus(ProcessChecker.generateId(directory, filename), filename);
    }

    public void pauseTasksForListener(DownloadListener listener) {
        // Scheduled jobs for the listener are cancelled before its queued tasks are paused.
        JobScheduler.getInstance().cancelFor(listener);
        List localList = DownloadTaskQueue.getInstance().getTasksByListener(listener);
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext()) {
            Result2 localResult2 = (Result2) localIterator.next();
            localResult2.getOrigin().pause();
        }
    }

    public byte getStatus(final int taskId, final String path) {
        Result2 localResult2 = DownloadTaskQueue.getInstance().findTaskById(taskId);
        if (localResult2 == null) {
            byte status = DownloadManager2.getInstance().getStatus(taskId);
            // A status of 0 becomes -3 only when a path is given, the caller runs in the current
            // process and the file exists. For example, status 0 with an existing file at path
            // returns -3, while status 0 with no file stays 0.
            if ((path != null) && (status == 0) && (ProcessChecker.isCurrentProcess(Contracts.getContext())) && (new File(path).exists())) {
                status = -3;
            }
            return status;
        }
        byte b = localResult2.getOrigin().getStatus();
        if (path != null && b == 0 && ProcessChecker.isCurrentProcess(Contracts.getContext())
                && new File(path).exists()) {
            b = -3;
        }
        return b;
    }

    public void pauseAllTasks2() {
        // The scheduler is reset first, then each in-process task is paused. After that,
        // service-side tasks are paused through the manager when it is connected, or through
        // ServiceFallback when it is not.
        JobScheduler.getInstance().reset();
        Result2[] tasks = DownloadTaskQueue.getInstance().toArray();
        int i = 0;
        for (int length = tasks.length; i < length; i++) {
            tasks[i].getOrigin().pause();
        }
        if (DownloadManager2.getInstance().isConnected()) {
            DownloadManager2.getInstance().pauseAllTasks();
        } else {
            ServiceFallback.pauseAll();
        }
    }

    public long getSoFarBytes(int id) {
        // Reads progress from the in-process task when the id is queued here, otherwise from the
        // download manager; getTotalBytes follows the same order.
        Result2 localResult2 = DownloadTaskQueue.getInstance().findTaskById(id);
        if (localResult2 == null) {
            return DownloadManager2.getInstance().getSoFarBytes(id);
        }
        return localResult2.getOrigin().getSoFarBytes();
    }

    public boolean enqueueWithSize(String path, String user, long length) {
        FileDownloadLog.w(this, CipherUtil2.decrypt(""));
        return true;
    }

    public byte getStatusById(int downloadId) {
        // Passing a null path skips the file-exists check, so a status of 0 is returned unchanged.
        return getStatus(downloadId, null);
    }

    public boolean setListenerEnabled(DownloadListener listener, boolean enable) {
        // A null listener logs a warning and returns false without touching the task manager.
        if (listener == null) {
            FileDownloadLog.w(this, CipherUtil2.decrypt(""),
                    Boolean.valueOf(enable));
            return false;
        }
        if (enable) {
            return getTaskManager().enable(listener);
        }
        return getTaskManager().disable(listener);
    }

    public long getTotalBytes(int downloadId) {
        Result2 localResult2 = DownloadTaskQueue.getInstance().findTaskById(downloadId);
        if (localResult2 == null) {
            return DownloadManager2.getInstance().getTotalBytes(downloadId);
        }
        return localResult2.getOrigin().getTotalBytes();
    }

    public boolean isServiceConnected() {
        return DownloadManager2.getInstance().isConnected();
    }

    public void startForegroundNotification(int notificationId, Notification notification) {
        DownloadManager2.getInstance().startForeground(notificationId, notification);
    }

    public QueueManager getQueueManager() {
        if (queueManager == null) {
            synchronized (queueLock) {
                if (queueManager == null) {
                    queueManager = new DefaultQueueManager();
                    // Registered as a global listener once, at creation, so the cast needs
                    // DefaultQueueManager to implement GlobalListener.
                    addGlobalListener((GlobalListener) queueManager);
                }
            }
        }
        return queueManager;
    }

    public int enqueueByPathAndName(String url, String cookie, DownloadListener listener) {
        return attachListener(ProcessChecker.generateId(url, cookie), listener);
    }

    public void stopForegroundService(boolean removeNotification) {
        DownloadManager2.getInstance().stopForeground(removeNotification);
    }

    public void startService() {
        if (isServiceConnected()) {
            DownloadManager2.getInstance().unbindService(Contracts.getContext());
        }
    }

    public boolean startTaskById(int filename) {
        // Returns false with a warning while any in-process task is queued; otherwise it returns
        // the manager's paused check for that id.
        if (!DownloadTaskQueue.getInstance().isEmpty()) {
            FileDownloadLog.w(this, CipherUtil2.decrypt(""));
            return false;
        }
        return DownloadManager2.getInstance().isTaskPaused(filename);
    }

    public NotificationHelper createTaskList() {
        return new NotificationHelper();
    }

    public void runWhenServiceReady(Runnable flowEvent) {
        // When connected, the runnable runs at once on the calling thread; otherwise it is handed
        // to the manager to run after binding.
        if (isServiceConnected()) {
            flowEvent.run();
        } else {
            DownloadManager2.getInstance().bindServiceThen(Contracts.getContext(), flowEvent);
        }
    }

    public boolean enqueueTaskList(List<FileDownloadTaskAtom> paramList) {
        FileDownloadLog.w(this, CipherUtil2.decrypt(""));
        return true;
    }

    public void bindService() {
        if (!isServiceConnected()) {
            DownloadManager2.getInstance().bindService(Contracts.getContext());
        }
    }

    public void removeGlobalListener(GlobalListener globalListener) {
        SharedInstance.getInstance().removeListener(CipherUtil2.decrypt(""), globalListener);
    }

    public int attachListener(int id, DownloadListener listener) {
        Result2 localResult2 = DownloadTaskQueue.getInstance().findTaskById(id);
        // Returns 0 when no queued task has the id, otherwise the task's own id after setting its
        // listener.
        if (localResult2 == null) {
            return 0;
        }
        localResult2.getOrigin().setListener(listener);
        return localResult2.getOrigin().getId();
    }

    public boolean deleteFileAndTask(int objectId, String path) {
        // Tasks are paused first. Files are deleted only if the manager clears the task data, so a
        // false return leaves both the temp file and the target file on disk.
        pauseTasksByTag(objectId);
        if (DownloadManager2.getInstance().clearTaskData(objectId)) {
            File localFile = new File(ProcessChecker.getTempPath(path));
            if (localFile.exists()) {
                localFile.delete();
            }
            localFile = new File(path);
            if (localFile.exists()) {
                localFile.delete();
            }
            return true;
        }
        return false;
    }

    public int enqueueByPath(String paramString, DownloadListener paramFileDownloadListener) {
        // The second part of the id is derived from the path itself, so the same path always maps
        // to the same id.
        return enqueueByPathAndName(paramString, ProcessChecker.derivePath(paramString), paramFileDownloadListener);
    }

    public TaskListHelper createTaskListHelper() {
        return new TaskListHelper();
    }

    public void pauseAndStopService() {
        // Pauses every task before unbinding, so service-side tasks get the pause request while
        // the connection is still open.
        pauseAllTasks2();
        DownloadManager2.getInstance().unbindAll();
    }

    public static DownloadFacade getInstance() {
        return DownloadFacade.SingletonHolder.getInstance();
    }

    public final static class SingletonHolder {

        /**
         * Created when SingletonHolder is first initialized, which Java defers until the first
         * getInstance call.
         */
        private final static DownloadFacade instance = new DownloadFacade();

        public static DownloadFacade getInstance() {
            return instance;
        }

        private SingletonHolder() {
        }
    }
}
