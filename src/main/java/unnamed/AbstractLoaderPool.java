/*
 * Limits how many ad loaders of one channel run at once. shouldLoad admits a loader only while the
 * pooled count is below maxCount, schedules its start mark on the main thread and adds it to the
 * set. onLoadFinished takes it out again to free the slot. A read-write lock guards the set for
 * adding, removing and getPriority. The capacity comes from setPriority, so until it or a subclass
 * sets maxCount, every request is refused.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderPool implements AdChannelListener {
    /**
     * Loaders currently in progress; its size is both the capacity check in shouldLoad and the
     * value getPriority reports.
     */
    public Set<AdLoader> loaders = new HashSet<AdLoader>();

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public String logTag;
    /**
     * Capacity ceiling; at its default of 0 the check in shouldLoad refuses every loader.
     */
    public int maxCount;

    // Removes the first pooled loader that has the same source and position ids.
    private void removeMatchingLoader(final AdLoader newLoader) {
        // Called only from onLoadFinished while the write lock is held; returning right after
        // remove keeps the for-each loop from stepping over a modified set, which would throw
        // ConcurrentModificationException.
        for (AdLoader oldLoader : loaders) {
            if (oldLoader.getSceneAdId().equals(newLoader.getSceneAdId())
                    && oldLoader.getPositionId().equals(newLoader.getPositionId())) {
                loaders.remove(oldLoader);
                return;
            }
        }
    }

    @Override
    public boolean shouldLoad(final AdLoader loader) {
        int loaderCount = countLoaders();
        // Example: with maxCount 3 and three loaders pooled, 3 >= 3, so the loader is logged and
        // refused without being added or marked started.
        if (loaderCount >= maxCount) {
            writeLog(loader, StringDecoder.decode("") + getChannelName()
                    + StringDecoder.decode("") + loaderCount
                    + StringDecoder.decode("") + maxCount + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
            return false;
        } else {
            ThreadHelper.runOnMainThread(loader::markLoadStart);
        }

        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } finally {
            lock.writeLock().unlock();
        }

        // Logs the count taken before this add, so the first admitted loader reports 0.
        writeLog(loader, StringDecoder.decode("") + getChannelName()
                + StringDecoder.decode("") + loaderCount
                + StringDecoder.decode("") + maxCount + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
        return true;
    }

    public void writeLog(AdLoader loader, final String log) {
        // The tag is fixed by the first loader that logs; later loaders from other sources reuse
        // it.
        if (TextUtils.isEmpty(logTag)) logTag = StringDecoder.decode("") + loader.getSourceName();
        LogHelper.debug(logTag, log);
    }

    @Override
    public void onLoadFinished(final AdLoader loader, final boolean isSuccess) {
        lock.writeLock().lock();
        try {
            // Set.remove reports whether this exact instance was pooled; if not, a loader with the
            // same scene ad id and position id is removed instead, so a finished request still
            // frees one slot.
            boolean ret = loaders.remove(loader);
            if (!ret) {
                removeMatchingLoader(loader);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getPriority() {
        lock.readLock().lock();
        try {
            // The priority reported here is the live number of pooled loaders, not the value
            // stored by setPriority.
            return loaders.size();
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void setPriority(final int priority) {
        this.maxCount = priority;
    }

    public int countLoaders() {
        return loaders.size();
    }
}
