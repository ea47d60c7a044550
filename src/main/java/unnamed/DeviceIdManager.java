/*
 * Keeps one process-wide instance that starts the Main SDK, asks it for a query id and then a
 * device label, and hands both results to code that asked early. init checks the config, restores
 * a saved id into the MainSdk tracker, configures Main and starts the query. The query-id callback
 * judges the id, retries once, updates and uploads the tracker id, sets the ready flag, runs
 * queued tasks and then asks for the label. The label callback stores deviceId and flushes queued
 * callbacks, so callers can call runWhenReady and getDeviceId before either result exists.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DeviceIdManager {

    /**
     * volatile makes a thread that skips the lock in getInstance see a fully built object.
     */
    private static volatile DeviceIdManager instance;
    private Context context;
    /**
     * The first invalid result raises this to 1 and asks again; a second raises it to 2 and is
     * handled as a final failure. Nothing in the shown code resets it.
     */
    private int retryCount = 0;

    /**
     * Set once the query-id result has been handled, success or final failure; nothing shown sets
     * it back to false.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Stays null until the label callback assigns it; getDeviceId queues callbacks while it is
     * null.
     */
    private volatile String deviceId = null;
    /**
     * Copy-on-write lists let other threads add entries while the flush methods iterate, without a
     * ConcurrentModificationException.
     */
    private List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private List<ResultCallback4<String>> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Holds a changed id that could not be uploaded yet because no user info existed;
     * uploadPendingId sends it later.
     */
    private String pendingId;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application, EnvConfig config) {
        String slotId = config.getSkipInfo();
        // Without a slot id the listener gets a failure with a null id, and the method returns
        // before context is set or Main is started, so no query runs.
        if (TextUtils.isEmpty(slotId)) {
            ResultListener listener = config.getListener();
            if (listener != null) {
                listener.onResult(false, null);
            }
            LogHelper.warn(null, CipherUtil2.decrypt(""));
            return;
        }
        context = application;
        PreferenceStore store = new PreferenceStore(application, CipherUtil2.decrypt(""));
        String savedId = store.getString(CipherUtil2.decrypt(""));
        if (!TextUtils.isEmpty(savedId)) {
            MainSdk.setTrackerId(savedId);
        }

        // Main must be initialised before setConfig and getQueryID are called on it.
        Main.init(application, slotId);

        Main.setConfig(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        Main.setConfig(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        Main.setConfig(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));

        requestQueryId();
    }

    /**
     * Null tasks are dropped. Before ready, tasks wait in pendingTasks and run later in the order
     * they were added.
     */
    public void runWhenReady(Runnable task) {
        if (ready.get()) {
            if (task != null) {
                ThreadHelper.runOnMainThread(task);
            }
        } else if (task != null) {
            pendingTasks.add(task);
        }
    }

    public void getDeviceId(ResultCallback4<String> callback) {
        if (deviceId != null) {
            if (callback != null) {
                ThreadHelper.runOnMainThread(() -> notifyCallback(callback));
            }
        } else if (callback != null) {
            pendingCallbacks.add(callback);
        }
    }

    /**
     * The pending id is cleared as soon as the upload starts, whatever its outcome.
     */
    public void uploadPendingId() {
        if (!TextUtils.isEmpty(pendingId)) {
            uploadDeviceId(pendingId);
            pendingId = null;
        }
    }

    private void requestQueryId() {
        long startTime = SystemClock.elapsedRealtime();
        Main.getQueryID(context, MainSdk.getSafeChannel(), buildDeviceId(), 1, result -> onQueryIdResult(startTime, result));
    }

    /**
     * Examples: null or "" is invalid, " 000 " trims to all zeros and is invalid, and "0 0" is
     * valid because the space is not '0'.
     */
    private void onQueryIdResult(long startTime, String result) {
        boolean isInvalid = true;

        // An id made only of '0' characters counts as invalid
        if (!TextUtils.isEmpty(result)) {
            char[] chars = result.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    isInvalid = false;
                    break;
                }
            }
        }

        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + result);
        if (isInvalid) {
            String message = CipherUtil2.decrypt("");
            LogHelper.error(CipherUtil2.decrypt(""), message);
            if (MainSdk.isDebuggable() && DeviceInfo.isNetworkConnected(context)) {
                ToastMaker.show(context, message, true);
            }

            // The retry returns early, so ready, the listener and the label request are reached
            // only once, on the final result.
            retryCount++;
            if (retryCount <= 1) {
                requestQueryId();
                return;
            }
        } else {
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            onIdChanged(result);
        }
        // startTime belongs to the request that produced this result, so after a retry this
        // measures only the second attempt.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        LogHelper.infoLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + elapsed + CipherUtil2.decrypt(""), 2);

        EventReporter2.reportEvent(CipherUtil2.decrypt(""), MainSdk.getTracker().getId(), elapsed);

        // Set before the tasks are posted, so runWhenReady calls from here on post directly
        // instead of queueing.
        ready.set(true);
        ResultListener listener = MainSdk.getConfig().getListener();
        if (listener != null) {
            // The id passed is the tracker's, which after a failed query may still be the one
            // restored in init.
            listener.onResult(!isInvalid, MainSdk.getTracker().getId());
        }

        ThreadHelper.runOnMainThread(() -> runPendingTasks());

        AdReporter.reportSwitchState(!isInvalid);

        // The label is requested whether or not the query id was valid.
        requestDeviceLabel();
    }

    private boolean isInvalidId(String id) {
        return TextUtils.isEmpty(id) || CipherUtil2.decrypt("").equals(id);
    }

    /**
     * Computes a CRC32 over the config string plus the device identifier (platform default
     * charset), formats it, lowercases it and places it before the raw text and a suffix. Any
     * exception yields null, which is passed on to getQueryID.
     */
    private String buildDeviceId() {
        try {
            String raw = MainSdk.getConfigString() + MainSdk.getDeviceIdentifier(context);
            CRC32 crc32 = new CRC32();
            crc32.update(raw.getBytes());
            long crc = crc32.getValue();
            return String.format(CipherUtil2.decrypt(""), crc).toLowerCase() + raw + CipherUtil2.decrypt("");
        } catch (Exception e) {
            return null;
        }
    }

    private void onIdChanged(String id) {
        // Only a change from the tracker's current id is stored and uploaded; with no user info
        // yet it is held in pendingId.
        if (!id.equals(MainSdk.getTracker().getId())) {
            MainSdk.setTrackerId(id);
            UserApi2 manager = ComponentRegistry3.getInstance(UserApi2.class);
            if (manager.getUserInfo() != null) {
                uploadDeviceId(id);
            } else {
                pendingId = id;
                LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            }
        } else {
            LogHelper.warnLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 2);
        }
    }

    private void uploadDeviceId(String id) {
        ComponentRegistry3.getInstance(UserApi2.class).postJson(id, value -> onUploadSuccess(id, value), error -> {
            // A failed upload is only logged, so the id is neither saved nor retried here.
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + error.networkResponse);
        });
    }

    /**
     * The id is saved only after the server accepts it, so a later init restores only uploaded
     * ids.
     */
    private void onUploadSuccess(String id, JSONObject response) {
        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        store.putString(CipherUtil2.decrypt(""), id);
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
    }

    private void requestDeviceLabel() {
        long startTime = SystemClock.elapsedRealtime();
        Main.getDeviceLabel(1, result -> onDeviceLabelReceived(startTime, result));
    }

    private void onDeviceLabelReceived(long startTime, String label) {
        // Stored even when isInvalidId says it is empty; that flag only changes the log text.
        deviceId = label;

        long elapsed = SystemClock.elapsedRealtime() - startTime;

        boolean isEmpty = isInvalidId(label);

        LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + CipherUtil2.decrypt((isEmpty) ? "" : "") + CipherUtil2.decrypt("") + label + CipherUtil2.decrypt("") + elapsed + CipherUtil2.decrypt(""));

        EventReporter2.reportEvent(CipherUtil2.decrypt(""), label, elapsed);


        ThreadHelper.runOnMainThread(() -> flushCallbacks(label));
    }

    /**
     * Runs on the main thread; the list is cleared only after every task has run.
     */
    private void runPendingTasks() {
        if (pendingTasks.size() > 0) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }
    }

    private void flushCallbacks(String label) {
        if (pendingCallbacks.size() > 0) {
            for (ResultCallback4<String> callback : pendingCallbacks) {
                callback.onSuccess(label);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Reads deviceId when the posted code runs, not when it was posted.
     */
    private void notifyCallback(ResultCallback4<String> callback) {
        callback.onSuccess(deviceId);
    }
}
