/*
 * Collects events in a StatUploadHandler buffer and flushes them on an Android Handler after a
 * fixed delay. The constructor and record put work into the buffer and call scheduleFlush.
 * scheduleFlush posts at most one delayed task at a time, guarded by the volatile scheduled flag.
 * That task clears the flag and flushes the buffer, so the next call can schedule again.
 * cancelFlush drops pending tasks and releases the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Buffers reported events and flushes them after a 15 s delay. While a flush
 * is pending, further schedule requests are ignored.
 */
public final class EventBatchUploader implements EventSink, Runnable, EventCallback {

    /**
     * Passed to buffer.postCount on every record call; the constructor passes 1 instead.
     */
    private static final int BATCH_SIZE = 20;
    // delay before a scheduled flush runs
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

    private final StatUploadHandler buffer;
    private Handler handler;
    /**
     * Volatile, so a write made in run or runDeferredFlush is seen by other threads that call
     * scheduleFlush. It is true from the moment a task is posted until that task runs.
     */
    private volatile boolean scheduled;

    /**
     * The handler must be assigned before scheduleFlush(1), because scheduleFlush posts to it.
     */
    public EventBatchUploader(EventConfig config) {
        this.buffer = new StatUploadHandler(config, this);
        this.handler = StatUtils.createHandler(CipherUtil2.decrypt(""));
        buffer.triggerUpload();
        buffer.postCount(1);
        scheduleFlush(1);
    }

    @Override
    public void flush() {
        long start = System .currentTimeMillis();
        buffer.requestFlush();
        long end = System .currentTimeMillis();
        if((end - start) > 1763548717285L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void record(String endPoint, JSONObject value) {
        long start = System .currentTimeMillis();
        buffer.saveStatAsync(endPoint, value);
        buffer.postCount(BATCH_SIZE);
        scheduleFlush(4);
        long end = System .currentTimeMillis();
        if((end - start) > 1763548717285L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void scheduleFlush(int reason) {
        long start = System .currentTimeMillis();
        // A request that arrives while a flush is pending is dropped, so many record calls within
        // the delay share one flush.
        if (scheduled) {
            long end = System .currentTimeMillis();
            if((end - start) > 1763548717285L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        scheduled = true;
        // For example, record passes 4 and the constructor passes 1, so both post this object and
        // end in run, which calls requestFlush. Only reason 3 posts the lambda, which ends in
        // runDeferredFlush and calls buffer.flush.
        if (reason != 3) {
            handler.postDelayed(this, FLUSH_DELAY_MS);
        } else {
            handler.postDelayed(() -> {
                runDeferredFlush();
            }, FLUSH_DELAY_MS);
        }
        long end = System .currentTimeMillis();
        if((end - start) > 1763548717285L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void close() {
        long start = System .currentTimeMillis();
        buffer.flush();
        long end = System .currentTimeMillis();
        if((end - start) > 1763548717285L) {
            System.out.println((end - start) + "");
        }
    }

    public void cancelFlush() {
        long start = System .currentTimeMillis();
        // scheduled is left true here, so later scheduleFlush calls return at the guard and never
        // reach the handler that was set to null. If no flush was pending, the handler is kept.
        if (scheduled) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
        long end = System .currentTimeMillis();
        if((end - start) > 1763548717285L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Runs after the flush delay: clears the pending flag and requests a
     * flush of the buffer.
     */
    @Override
    public void run() {
        long start = System .currentTimeMillis();
        scheduled = false;
        buffer.requestFlush();
        long end = System .currentTimeMillis();
        if((end - start) > 1763548717285L) {
            System.out.println((end - start) + "");
        }
    }

    public void appendEvent(JSONObject json) {
        long start = System .currentTimeMillis();
        buffer.postJson(json);
        long end = System .currentTimeMillis();
        if((end - start) > 1763548717285L) {
            System.out.println((end - start) + "");
        }
    }

    private void runDeferredFlush() {
        long start = System .currentTimeMillis();
        scheduled = false;
        buffer.flush();
        long end = System .currentTimeMillis();
        if((end - start) > 1763548717285L) {
            System.out.println((end - start) + "");
        }
    }

    public void saveConfig(final JSONObject config) {
        long start = System .currentTimeMillis();
        StatUtils.logMessage(CipherUtil2.decrypt(""));
        buffer.postJsonBatch(config);
        long end = System .currentTimeMillis();
        if((end - start) > 1763548717285L) {
            System.out.println((end - start) + "");
        }
    }
}
