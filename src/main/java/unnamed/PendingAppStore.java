/*
 * Keeps a map from package name to AdClickRecord for apps that are not installed yet, saved as
 * JSON in an MMKV store and reloaded by the private constructor. enqueue turns a TimedKeyEntry
 * into a record only when the SDK config is ready, the entry is non-null and the app is not
 * installed yet, then schedules processing. Processing runs on a DelayedWorkThread. It drops
 * expired records, reports the ones whose app is now installed through
 * AdSessionManager.reportAdInfo and removes them, saves the map in the background, and runs again
 * every 60 seconds while records remain. The caller's thread and the worker thread both touch the
 * same HashMap.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PendingAppStore {
    private static final String LOG_TAG = CipherUtil2.decrypt("");
    private static final String THREAD_NAME = CipherUtil2.decrypt("");
    private static final String STORE_KEY = CipherUtil2.decrypt("");
    /**
     * One record per package name; enqueuing the same package again replaces the earlier record
     * and its click time.
     */
    private final Map<String, AdClickRecord> pendingApps = new HashMap<>();
    private final MMKV kvStore = MmkvManager.INSTANCE.getInstance(CipherUtil2.decrypt(""));
    /**
     * Created on the first scheduleProcessing call and reused after that; it stays null until
     * something is scheduled.
     */
    private DelayedWorkThread workThread;

    /**
     * Returns the single instance held by InstanceHolder, which is built when that holder class is
     * first initialized.
     */
    public static PendingAppStore getInstance() {
        long cs = System.currentTimeMillis();
        PendingAppStore pendingAppStore = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - cs;
        if (elapsed > 1763548727048L) {
            System.out.println(elapsed + "");
        }
        return pendingAppStore;
    }

    /**
     * Writes the whole current map as one JSON string under STORE_KEY, replacing the previous
     * snapshot rather than merging with it.
     */
    private void persist() {
        long cs = System.currentTimeMillis();
        kvStore.encode(STORE_KEY, GsonUtils.toJson(pendingApps));
        long elapsed = System.currentTimeMillis() - cs;
        if (elapsed > 1763548727048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs persist through ThreadHelper.runInBackground, so the map is serialized when that task
     * runs and not when this method is called.
     */
    private void persistAsync() {
        long cs = System.currentTimeMillis();
        ThreadHelper.runInBackground(this::persist);
        long elapsed = System.currentTimeMillis() - cs;
        if (elapsed > 1763548727048L) {
            System.out.println(elapsed + "");
        }
    }

    private void addPending(TimedKeyEntry TimedKeyEntry) {
        long cs = System.currentTimeMillis();
        AdClickRecord AdClickRecord = new AdClickRecord();
        String key = TimedKeyEntry.getKey();
        // An app that is already installed is neither recorded nor scheduled, so no report is ever
        // made for it.
        if (AppUtils.isAppInstalled(key)) {
            LogHelper.info(LOG_TAG, key + CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - cs;
            if (elapsed > 1763548727048L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdClickRecord.setAdAppPackageName(key);
        AdClickRecord.setClickTime(TimedKeyEntry.getCreatedAt());
        // The entry's value is stored as JSON; processPending later parses this string back as an
        // AdPositionConfig.
        AdClickRecord.setExtraInfo(GsonUtils.toJson(TimedKeyEntry.value));
        pendingApps.put(key, AdClickRecord);
        scheduleProcessing();
        long elapsed = System.currentTimeMillis() - cs;
        if (elapsed > 1763548727048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs as the worker thread's task. Each record ends in one of three ways: expired (removed
     * without a report), installed (reported and removed), or still waiting (kept).
     */
    private void processPending() {
        long cs = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - cs;
            if (elapsed > 1763548727048L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
        if (MainSdk.isDebuggable()) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + pendingApps);
        }
        Iterator<String> iterator = pendingApps.keySet().iterator();
        // Keys are collected here and removed after the loop, because calling pendingApps.remove
        // while iterating its keySet would throw ConcurrentModificationException.
        List<String> toRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            AdClickRecord AdClickRecord = pendingApps.get(packageName);
            if (AdClickRecord.isExpired()) {
                LogHelper.info(LOG_TAG, packageName + CipherUtil2.decrypt(""));
                toRemove.add(packageName);
            } else {
                if (AppUtils.isAppInstalled(packageName)) {
                    LogHelper.info(LOG_TAG, packageName + CipherUtil2.decrypt(""));
                    String str1 = pendingApps.get(packageName).getExtraInfo();
                    // A record with no extra info is still removed once its app is installed, but
                    // it is not reported.
                    if (str1 != null) {
                        AdPositionConfig event = GsonUtils.fromJson(str1, AdPositionConfig.class);
                        // The cache flag is set before reporting, so every event sent from here is
                        // marked with it.
                        event.setCacheFlagFromBean(true);
                        AdSessionManager.reportAdInfo(event);
                    }
                    toRemove.add(packageName);
                } else {
                    LogHelper.info(LOG_TAG, packageName + CipherUtil2.decrypt(""));
                }
            }
        }
        for (String packageName : toRemove) {
            pendingApps.remove(packageName);
        }
        // Saves even when nothing was removed, so the stored snapshot matches the map after each
        // run.
        persistAsync();
        if (!pendingApps.isEmpty()) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
            // The task retries after 60000 ms. schedule clears any earlier posts first, so only
            // one run is ever queued.
            DelayedWorkThread.schedule(workThread, 60000L);
        } else {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - cs;
        if (elapsed > 1763548727049L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Starts the worker on first use. Delay 0 replaces any queued retry, so new or reloaded
     * records are checked at once; for example, a 60 s retry that is pending is cancelled and runs
     * now instead.
     */
    private void scheduleProcessing() {
        long cs = System.currentTimeMillis();
        if (workThread == null) {
            workThread = new DelayedWorkThread(this::processPending);
            DelayedWorkThread.startThread(workThread);
        }
        if (!pendingApps.isEmpty()) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
            DelayedWorkThread.schedule(workThread, 0L);
        }
        long elapsed = System.currentTimeMillis() - cs;
        if (elapsed > 1763548727048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used to resume records reloaded from storage. It does nothing until the config is ready and
     * at least one record exists.
     */
    public void scheduleIfNeeded() {
        long cs = System.currentTimeMillis();
        boolean ready = MainSdk.getConfig().isReady();
        if (!ready) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - cs;
            if (elapsed > 1763548727048L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (pendingApps.isEmpty()) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - cs;
            if (elapsed > 1763548727048L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        scheduleProcessing();
        long elapsed = System.currentTimeMillis() - cs;
        if (elapsed > 1763548727048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Entries that arrive before the config is ready are dropped, not queued for later.
     */
    public void enqueue(TimedKeyEntry entry) {
        long cs = System.currentTimeMillis();
        boolean ready = MainSdk.getConfig().isReady();
        if (!ready) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - cs;
            if (elapsed > 1763548727048L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (entry == null) {
            long elapsed = System.currentTimeMillis() - cs;
            if (elapsed > 1763548727048L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        addPending(entry);
        long elapsed = System.currentTimeMillis() - cs;
        if (elapsed > 1763548727048L) {
            System.out.println(elapsed + "");
        }
    }

    private PendingAppStore() {
        LogConfig.register(CipherUtil2.decrypt(""), 2);
        String storedData = kvStore.decodeString(CipherUtil2.decrypt(""));
        // A missing or empty stored string, or JSON that parses to null, leaves the map empty.
        if (!TextUtils.isEmpty(storedData)) {
            Type type = new TypeToken<Map<String, AdClickRecord>>() {
            }.getType();
            Map<String, AdClickRecord> stored = GsonUtils.fromJson(storedData, type);
            if (stored != null) {
                pendingApps.putAll(stored);
            }
        }
    }

    /**
     * A HandlerThread that runs one fixed task. startThread must run before schedule, because
     * handler stays null until initHandler runs.
     */
    public static class DelayedWorkThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedWorkThread(Runnable task) {
            super(CipherUtil2.decrypt(""));
            this.task = task;
        }

        public static void startThread(DelayedWorkThread DelayedWorkThread) {
            long cs = System.currentTimeMillis();
            DelayedWorkThread.initHandler();
            long elapsed = System.currentTimeMillis() - cs;
            if (elapsed > 1763548727048L) {
                System.out.println(elapsed + "");
            }
        }

        private void postDelayed(long delayMillis) {
            long cs = System.currentTimeMillis();
            // Passing null removes every pending callback and message on this handler, so at most
            // one run of the task is queued at a time.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
            long elapsed = System.currentTimeMillis() - cs;
            if (elapsed > 1763548727048L) {
                System.out.println(elapsed + "");
            }
        }

        public static void schedule(DelayedWorkThread DelayedWorkThread, long delayMillis) {
            long cs = System.currentTimeMillis();
            DelayedWorkThread.postDelayed(delayMillis);
            long elapsed = System.currentTimeMillis() - cs;
            if (elapsed > 1763548727048L) {
                System.out.println(elapsed + "");
            }
        }

        private void initHandler() {
            long cs = System.currentTimeMillis();
            // start must come before getLooper, which waits until the thread's looper is prepared.
            // A second start would throw IllegalThreadStateException, and scheduleProcessing calls
            // startThread only while workThread is null.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long elapsed = System.currentTimeMillis() - cs;
            if (elapsed > 1763548727048L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static class InstanceHolder {
        /**
         * JVM class initialization runs once, so the constructor runs once, on the first get.
         */
        private static final PendingAppStore instance = new PendingAppStore();

        private InstanceHolder() {
        }

        public static PendingAppStore get() {
            long cs = System.currentTimeMillis();
            PendingAppStore x = instance;
            long elapsed = System.currentTimeMillis() - cs;
            if (elapsed > 1763548727048L) {
                System.out.println(elapsed + "");
            }
            return x;
        }
    }
}
