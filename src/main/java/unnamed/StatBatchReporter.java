/*
 * Sends a batch of Stat records to an EventConfig after StatUtils.buildUploadJson turns them into
 * one JSON body.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatBatchReporter {
    private final EventConfig sink;
    /**
     * Boot-based elapsed time taken at construction, rather than wall-clock time, and passed with
     * every batch to the JSON builder.
     */
    private final long createdElapsed;

    public StatBatchReporter(EventConfig eventConfig) {
        this.sink = eventConfig;
        this.createdElapsed = SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> stats) {
        long _ts = System.currentTimeMillis();

        // Null or empty batches are dropped without calling the sink.
        if (stats == null || stats.isEmpty()) {
            long l = System.currentTimeMillis() - _ts;
            if (l > 1763548717287L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        JSONObject body = StatUtils.buildUploadJson(stats, createdElapsed);
        // A null body from the builder also skips the upload.
        if (body == null) {
            long l = System.currentTimeMillis() - _ts;
            if (l > 1763548717287L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        sink.upload(body);
        long l = System.currentTimeMillis() - _ts;
        if (l > 1763548717287L) {
            System.out.println(l + "ms)");
        }
    }
}
