/*
 * Stores statistics records in a local database and drives their upload through one Handler, with
 * this object as its callback. The public post and save methods only send messages;
 * dispatchMessage then runs the database work for each message code. A flush counts pending rows
 * and, when it is forced or the count reaches a threshold, collects them in a transaction through
 * call and hands them to the StatBatchReporter. Later JSON messages pass parsed ids to
 * markUploaded or revertUploading. A lock failure during any message is retried after a delay,
 * using a copied Message.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatUploadHandler implements Handler.Callback, Callable {

    /**
     * Message codes read by dispatchMessage; MSG_FLUSH serves both counted and forced flushes,
     * which are told apart by arg1.
     */
    private static final int MSG_SAVE_JSON_BATCH = 101;
    private static final int MSG_SAVE_JSON = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_SAVE_STAT = 104;

    private final Handler handler;
    private final StatBatchReporter store;
    private final EventCallback listener;
    /**
     * Set only after the tracker's runnable has been replaced, so a failed attempt is tried again
     * on the next message; volatile so a write from one thread is seen by others.
     */
    private volatile boolean trackerHooked = false;

    public StatUploadHandler(EventConfig config, EventCallback callback) {
        this.store = new StatBatchReporter(config);
        this.listener = callback;
        // Messages sent through this handler come back to handleMessage because this object is
        // passed as its callback.
        this.handler = StatUtils.createHandler(CipherUtil2.decrypt(""), this);
    }

    // First lock failure is retried after 3s; a second one ends the open transaction and retries after 5s.
    private void retryMessage(Message msg, SQLiteDatabaseLockedException ex) {
        long start = System.currentTimeMillis();
        Object obj = msg.obj;
        // An Envelope here means the message has already failed once; a bare payload means this is
        // its first failure.
        if (obj instanceof Envelope) {
            Envelope env = (Envelope) obj;
            if (env.type != 1) {

                {
                    long end = System.currentTimeMillis();
                    long totalTime = end - start;
                    if (totalTime > 1763548717287L) {
                        System.out.println("" + totalTime);
                    }
                    throw ex;
                }
            }
            // The Envelope keeps type 1, so every further lock failure also ends the transaction
            // and waits 5s; the retries have no limit.
            StatDatabaseHolder.getDatabase()
                    .endTransaction();
            LogHelper.debug(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
            handler.sendMessageDelayed(msg, 5000L);
        } else {
            // Wrapping records the first failure; the save-json, flush and save-stat branches of
            // dispatchMessage unwrap Envelope payloads.
            Envelope env = new Envelope();
            env.type = 1;
            env.payload = obj;
            msg.obj = env;
            LogHelper.debug(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
            handler.sendMessageDelayed(msg, 3000L);
        }

        {
            long end = System.currentTimeMillis();
            long totalTime = end - start;
            if (totalTime > 1763548717287L) {
                System.out.println("" + totalTime);
            }
            return;
        }
    }

    private void dispatchMessage(Message msg) {
        long start = System.currentTimeMillis();
        Object obj = msg.obj;
        int what = msg.what;
        switch (what) {
            case MSG_SAVE_JSON_BATCH:
                // triggerUpload sends this code with no object, so it takes the reset-and-delete
                // branch; postJsonBatch's JSON instead carries the ids to mark as uploaded.
                JSONObject netObj = null;
                if (obj instanceof JSONObject) {
                    netObj = (JSONObject) obj;
                }
                if (netObj != null) {
                    List<String> networkList = StatUtils.parseStringList(netObj);
                    StatDatabaseHolder.getDao()
                            .markUploaded(networkList);
                } else {
                    StatDatabaseHolder.getDao()
                            .resetUploading();
                    StatDatabaseHolder.getDao()
                            .deleteUploaded();
                }
                StatUtils.logMessage(CipherUtil2.decrypt(""));
                break;

            case MSG_SAVE_JSON:
                // The payload may arrive wrapped in an Envelope after a lock retry; a null or
                // empty parsed list leaves the database untouched.
                JSONObject json = obj instanceof Envelope
                        ? (JSONObject) ((Envelope) obj).payload
                        : (JSONObject) obj;
                List<String> stats = StatUtils.parseStringList(json);
                if (stats == null || stats.isEmpty()) {
                    break;
                }
                StatDatabaseHolder.getDao().revertUploading(stats);
                StatUtils.logMessage(CipherUtil2.decrypt("") + stats);
                break;

            case MSG_FLUSH:
                // postFlush sets arg1 to 1 to force a flush; postCount leaves it at the default 0.
                boolean doFlush = msg.arg1 == 1;
                // The threshold travels boxed as the message object, so it is unboxed here,
                // possibly from inside an Envelope.
                int threshold = obj instanceof Envelope
                        ? (Integer) ((Envelope) obj).payload
                        : (Integer) obj;
                int count = 0;
                try {
                    count = StatDatabaseHolder.getDao()
                            .countNotUploaded();
                } catch (Exception e) {
                    LogHelper.logException(CipherUtil2.decrypt(""), e);
                }
                // The listener receives 3 for a forced flush and 2 for a counted one, and only
                // when rows are pending.
                if (listener != null && count != 0) {
                    listener.scheduleFlush(doFlush ? 3 : 2);
                }
                // Example: postCount(50) with 20 pending rows stops here. requestFlush passes 0,
                // so any non-zero count continues. A forced flush continues even with 0 rows and
                // reports whatever call collects.
                if (!doFlush && (count == 0 || count < threshold)) {
                    break;
                }
                AppConfig2 cfg = ComponentRegistry3.getInstance(AppConfig2.class);
                // A suspended configuration stops the upload, although the listener has already
                // been notified above.
                if (cfg.isSuspended()) {
                    StatUtils.logMessage(CipherUtil2.decrypt(""));
                    break;
                }
                try {
                    // runInTransaction invokes call, so deleting uploaded rows, reading pending
                    // ones and marking them uploading all happen in one transaction.
                    List<Stat> pending = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                    // Reporting runs after runInTransaction has returned, outside the transaction.
                    store.report(pending);
                    StatUtils.logMessage(CipherUtil2.decrypt("") + pending);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;

            case MSG_SAVE_STAT:
                Stat stat = obj instanceof Envelope
                        ? (Stat) ((Envelope) obj).payload
                        : (Stat) obj;
                try {
                    // On a full disk the insert is skipped, but the stat is still logged below.
                    StatDatabaseHolder.getDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logMessage(CipherUtil2.decrypt("") + stat);
                break;
        }

        {
            // Prints the elapsed milliseconds only when they exceed the fixed limit; the same
            // block closes each method.
            long end = System.currentTimeMillis();
            long totalTime = end - start;
            if (totalTime > 1763548717287L) {
                System.out.println("" + totalTime);
            }
            return;
        }
    }

    // Wraps the tracker's internal runnable so that exceptions thrown by it are logged instead of crashing.
    private void hookInvalidationTracker() {
        long var;
        long start = System.currentTimeMillis();
        // Once hooked, later messages skip the reflection.
        if (trackerHooked) {

            {
                var = System.currentTimeMillis();
                long totalTime = var - start;
                if (totalTime > 1763548717287L) {
                    System.out.println("" + totalTime);
                }
                return;
            }
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase()
                    .getInvalidationTracker();
            Class<?> cls = tracker.getClass();
            // Reads a private field of the tracker by name through reflection; a missing field or
            // a failed cast lands in the catch and leaves trackerHooked false.
            Field field = cls.getDeclaredField(CipherUtil2.decrypt(""));
            field.setAccessible(true);
            Runnable original = (Runnable) field.get(tracker);
            // A null runnable leaves trackerHooked false, so the hook is attempted again on the
            // next message.
            if (original == null) {

                {
                    var = System.currentTimeMillis();
                    long totalTime = var - start;
                    if (totalTime > 1763548717287L) {
                        System.out.println("" + totalTime);
                    }
                    return;
                }
            }
            // The replacement captures the original runnable and delegates each run to it.
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long innerStart = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        LogHelper.logException(CipherUtil2.decrypt(""), e);
                    }
                    long innerEnd = System.currentTimeMillis();
                    long innerTotalTime = innerEnd - innerStart;
                    if (innerTotalTime > 1763548717286L) {
                        System.out.println("" + innerTotalTime);
                    }
                }
            });
            trackerHooked = true;
        } catch (Exception e) {
            LogHelper.logException(CipherUtil2.decrypt(""), e);
        }

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717287L) {
                System.out.println("" + l);
            }
            return;
        }
    }

    /**
     * Builds the Stat on the calling thread and leaves the insert to the handler.
     */
    private void saveStat(String ctx, JSONObject json) {
        long var;
        long start = System.currentTimeMillis();
        Stat stat = StatUtils.createStat(ctx, json);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717287L) {
                System.out.println("" + l);
            }
            return;
        }
    }

    @Override
    public Object call() throws Exception {
        long var;
        long start = System.currentTimeMillis();
        List<Stat> stats = collectPendingStats();

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717287L) {
                System.out.println("" + l);
            }
            return stats;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        long var;
        long start = System.currentTimeMillis();
        // Returning false, here and at the end, lets the Handler's own handleMessage run as well,
        // as Handler.Callback defines.
        if (msg == null) {

            {
                var = System.currentTimeMillis();
                long l = var - start;
                if (l > 1763548717287L) {
                    System.out.println("" + l);
                }
                return false;
            }
        }
        // The hook is attempted before any database work for the message.
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is retried because the Looper recycles the dispatched message once this
            // callback returns, and a message still in use cannot be sent again.
            Message copy = Message.obtain(msg);
            retryMessage(copy, e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk I/O failures are printed and the message is dropped without a
            // retry.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717287L) {
                System.out.println("" + l);
            }
            return false;
        }
    }

    public List<Stat> collectPendingStats() throws Exception {
        long var;
        List<Stat> list;
        long start = System.currentTimeMillis();
        // Uploaded rows are deleted first, inside the same transaction as the read.
        StatDatabaseHolder.getDao().deleteUploaded();
        try {
            list = StatDatabaseHolder.getDao().getPendingStats();
        } catch (Exception e) {
            // A failed read yields an empty list, so nothing is marked and an empty list is
            // reported.
            list = new ArrayList<>();
            LogHelper.logException(CipherUtil2.decrypt(""), e);
        }
        List<String> sessionIds = new ArrayList<>();
        if (list.isEmpty()) {

            {
                var = System.currentTimeMillis();
                long l = var - start;
                if (l > 1763548717287L) {
                    System.out.println("" + l);
                }
                return list;
            }
        }
        // One id per stat, duplicates included, is collected for markUploading.
        for (Stat stat : list) {
            sessionIds.add(stat.sessionId);
        }
        StatDatabaseHolder.getDao().markUploading(sessionIds);

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717287L) {
                System.out.println("" + l);
            }
            return list;
        }
    }

    /**
     * The string list parsed from this JSON is marked uploaded on the handler.
     */
    public void postJsonBatch(JSONObject data) {
        long var;
        long start = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_SAVE_JSON_BATCH, data);
        handler.sendMessage(msg);

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717286L) {
                System.out.println("" + l);
            }
            return;
        }
    }

    /**
     * Unforced flush: rows are uploaded only when the pending count is non-zero and at least
     * maxCount.
     */
    public void postCount(int maxCount) {
        long var;
        long start = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH, maxCount);
        handler.sendMessage(msg);

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717286L) {
                System.out.println("" + l);
            }
            return;
        }
    }

    /**
     * Forced flush; the threshold is carried along but not checked when arg1 is 1.
     */
    public void postFlush(int countThreshold) {
        long var;
        long start = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH, 1, 0, countThreshold);
        handler.sendMessage(msg);

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717286L) {
                System.out.println("" + l);
            }
            return;
        }
    }

    public void postJson(JSONObject data) {
        long var;
        long start = System.currentTimeMillis();
        // Only the nested object returned by DeviceReportBuilder is queued, and its parsed ids are
        // passed to revertUploading.
        data = DeviceReportBuilder.getNestedObject(data);
        Message msg = handler.obtainMessage(MSG_SAVE_JSON, data);
        handler.sendMessage(msg);

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717286L) {
                System.out.println("" + l);
            }
            return;
        }
    }

    public void saveStatAsync(final String ctx, final JSONObject props) {
        long var;
        long start = System.currentTimeMillis();
        // Creating the Stat runs on TaskExecutor2 instead of the caller's thread.
        TaskExecutor2.execute(() -> saveStat(ctx, props));

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717286L) {
                System.out.println("" + l);
            }
            return;
        }
    }

    public void triggerUpload() {
        long var;
        long start = System.currentTimeMillis();
        // Sent without a payload, so dispatchMessage resets uploading rows and deletes uploaded
        // ones.
        Message msg = handler.obtainMessage(MSG_SAVE_JSON_BATCH);
        handler.sendMessage(msg);

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717286L) {
                System.out.println("" + l);
            }
            return;
        }
    }

    public void flush() {
        long var;
        long start = System.currentTimeMillis();
        // A threshold of 0 with the forced flag runs the collection even when no rows are pending.
        postFlush(0);

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717286L) {
                System.out.println("" + l);
            }
            return;
        }
    }

    public void requestFlush() {
        long var;
        long start = System.currentTimeMillis();
        // A threshold of 0 uploads whenever at least one row is pending.
        postCount(0);

        {
            var = System.currentTimeMillis();
            long l = var - start;
            if (l > 1763548717286L) {
                System.out.println("" + l);
            }
            return;
        }
    }

    /**
     * Marks a message that has failed on a lock; retryMessage sets type to 1, the only value this
     * class assigns, and the private constructor keeps creation inside the class.
     */
    public static class Envelope {
        public int type;
        public Object payload;

        private Envelope() {
        }

    }
}
