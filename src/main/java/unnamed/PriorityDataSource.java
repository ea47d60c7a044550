/*
 * Wraps an upstream DataSource2 so that open and each read first ask the PriorityTaskManager
 * whether this source's priority may proceed, and only then delegate; every other call passes
 * straight through. proceedOrThrow throws when a higher-priority task is registered, which aborts
 * the open or read before upstream is touched.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

/**
 * DataSource that consults a {@link PriorityTaskManager} with its priority before opening and
 * reading from an upstream {@link DataSource2}.
 */
public final class PriorityDataSource implements DataSource2 {

    private final DataSource2 upstream;
    private final PriorityTaskManager priorityTaskManager;
    private final int priority;

    /**
     * @param upstream The upstream {@link DataSource2}.
     * @param priorityTaskManager The priority manager to consult.
     * @param priority The priority of this source.
     */
    public PriorityDataSource(
            DataSource2 upstream, PriorityTaskManager priorityTaskManager, int priority) {
        // A null upstream or manager fails here, at construction, rather than at first use.
        this.upstream = Assertions.checkNotNull(upstream);
        this.priorityTaskManager = Assertions.checkNotNull(priorityTaskManager);
        this.priority = priority;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // Rejects a null listener before upstream receives it.
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Checked before opening, so a lower-priority load does not start while a higher-priority
        // task is registered.
        priorityTaskManager.proceedOrThrow(priority);
        return upstream.open(dataSpec);
    }

    @Override
    @Nullable
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // Close is not gated, so a source stopped by the priority check can still release upstream
        // resources.
        upstream.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int max) throws IOException {
        // Checked again on every read, so a transfer already under way stops partway once a higher
        // priority registers.
        priorityTaskManager.proceedOrThrow(priority);
        return upstream.read(buffer, offset, max);
    }

}
