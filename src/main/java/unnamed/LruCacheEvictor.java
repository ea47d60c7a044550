/*
 * Keeps cached spans ordered by last touch time and removes the least recently touched ones
 * whenever the running byte total plus the requested space exceeds maxBytes. The callbacks keep
 * lruSpans and currentSize in step.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.util.TreeSet;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

/**
 * A {@link CacheEvictor} that evicts in LRU order.
 */
public final class LruCacheEvictor implements CacheEvictor {
    private final long maxBytes;
    private final TreeSet<CacheSpan> lruSpans;
    private long currentSize;

    /**
     * @param maxBytes The maximum size in bytes.
     */
    public LruCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
        this.lruSpans = new TreeSet<>(LruCacheEvictor::compareSpans);
    }

    private static int compareSpans(CacheSpan lhs, CacheSpan rhs) {
        long lastTouchTimestampDelta = lhs.lastTouchTimestamp - rhs.lastTouchTimestamp;
        // Ties on timestamp fall back to the span's own ordering, so distinct spans touched at the
        // same moment are not treated as duplicates by the TreeSet.
        return lastTouchTimestampDelta == 0 ? lhs.compareTo(rhs) :
                (lhs.lastTouchTimestamp < rhs.lastTouchTimestamp ? -1 : 1);
    }

    private void evictUntilFits(Cache cache, long requiredSpace) {
        while (this.currentSize + requiredSpace > this.maxBytes && !this.lruSpans.isEmpty()) {
            // Nothing in this loop updates lruSpans or currentSize, so progress depends on
            // onSpanRemoved being called for each removed span.
            cache.removeSpan(this.lruSpans.first());
        }
    }

    @Override
    public void onCacheInitialized() {
        // Do nothing.
    }

    @Override
    public void onStartFile(Cache cache, String key, long position, long maxLength) {
        // -1 means the length is unknown.
        if (maxLength != -1L) {
            evictUntilFits(cache, maxLength);
        }
    }

    @Override
    public void onSpanAdded(Cache cache, CacheSpan span) {
        this.lruSpans.add(span);
        this.currentSize += span.length;
        evictUntilFits(cache, 0);
    }

    @Override
    public void onSpanRemoved(Cache cache, CacheSpan span) {
        this.lruSpans.remove(span);
        this.currentSize -= span.length;
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        // Removing first takes the old entry out of the set and its length out of currentSize
        // before the new span is counted.
        onSpanRemoved(cache, oldSpan);
        onSpanAdded(cache, newSpan);
    }

    @Override
    public boolean requiresCacheSpanTouches() {
        return true;
    }
}
