/*
 * Exposes repository and per-object-type statistics as a read-only facade over RepoCounters, a
 * holder of public mutable fields. Every getter reads the wrapped counters at call time, so values
 * written after a RepoStatistics is built still show up. The sets and the list are handed out as
 * the very objects the counters hold. TypeStatistics does the same for one TypeCounters entry,
 * which RepoCounters keeps in an array indexed by JGit object type constants.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.internal.storage.pack.CachedPack;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;

public class RepoStatistics {
    /**
     * Not copied: the same RepoCounters instance passed in is read by every getter.
     */
    private RepoCounters counters;

    public RepoStatistics(RepoCounters counters) {
        this.counters = counters;
    }

    public static class TypeStatistics {
        private TypeCounters counters;

        public TypeStatistics(TypeCounters counters) {
            this.counters = counters;
        }

        public long getSampleCount() {
            return counters.sampleCount;
        }

        public long getFileCount() {
            return counters.fileCount;
        }

        public long getOfsBytes() {
            return counters.ofsCount;
        }

        public long getReachableCount() {
            return counters.reachableCount;
        }

        public long getTotalCount() {
            return counters.totalCount;
        }

        public long getCachedCount() {
            return counters.cachedCount;
        }

        /**
         * All fields start at zero and are public, so whoever holds the instance updates them
         * directly.
         */
        public static class TypeCounters {
            public long totalCount;
            public long reachableCount;
            public long fileCount;

            public long ofsCount;
            public long cachedCount;
            public long sampleCount;
        }
    }

    public static class RepoCounters {
        public long commitCount;
        public long refCount;
        public long sampleCount;

        public long packCount;

        public long looseCount;
        public long objectCount;
        public long totalCount;
        public long treeCount;
        public long cachedCount;
        public long pathCount;
        public int tagCount;
        public long emptyCount;
        public int maxDepth;

        public long totalBytes;
        public long packBytes;
        public long deltaCount;
        public long ofsBytes;
        public long indexBytes;
        public long looseBytes;

        public long repoSize;
        public int activeCount;
        public long fileCount;

        public long elapsedMillis;
        public long bitmapCount;

        /**
         * These collection fields are not set by the constructor and stay null until assigned.
         */
        public List<CachedPack> items;

        public Set<ObjectId> unreachableIds;
        public Set<ObjectId> reachableIds;
        public Set<ObjectId> looseIds;
        public Set<ObjectId> packedIds;

        public TypeStatistics.TypeCounters[] typeCounters;

        public RepoCounters() {
            // Sized OBJ_TAG + 1 so each type constant can index the array directly; only the blob,
            // tree, commit and tag slots get counters, and any other index inside the range holds
            // null.
            this.typeCounters = new TypeStatistics.TypeCounters[Constants.OBJ_TAG + 1];
            this.typeCounters[Constants.OBJ_BLOB] = new TypeStatistics.TypeCounters();
            this.typeCounters[Constants.OBJ_TREE] = new TypeStatistics.TypeCounters();
            this.typeCounters[Constants.OBJ_COMMIT] = new TypeStatistics.TypeCounters();
            this.typeCounters[Constants.OBJ_TAG] = new TypeStatistics.TypeCounters();
        }
    }

    public double getThroughput() {
        // Objects per thousand pack bytes: 5000 objects over 2,000,000 bytes gives 5000 / 2000.0 =
        // 2.5. Division is in double, so zero pack bytes yields Infinity, or NaN when the object
        // count is also zero.
        return getObjectCount() / (getPackBytes() / 1000.0);
    }

    public TypeStatistics getTypeStatistics(int type) {
        // Wraps the live counters for that slot; a slot left null yields a TypeStatistics whose
        // getters throw NullPointerException, and an index past OBJ_TAG or below zero throws
        // ArrayIndexOutOfBoundsException.
        return new TypeStatistics(counters.typeCounters[type]);
    }

    public long getCachedCount() {
        return counters.cachedCount;
    }

    public int getTagCount() {
        return counters.tagCount;
    }

    public long getSampleCount() {
        return counters.sampleCount;
    }

    public long getBitmapCount() {
        return counters.bitmapCount;
    }

    public long getDeltaCount() {
        return counters.deltaCount;
    }

    public long getPathCount() {
        return counters.pathCount;
    }

    public long getLooseBytes() {
        return counters.looseBytes;
    }


    public long getCommitCount() {
        return counters.commitCount;
    }

    public long getRefCount() {
        return counters.refCount;
    }

    public Set<ObjectId> getUnreachableIds() {
        // Returns the held set itself, which is null if it was never assigned.
        return counters.unreachableIds;
    }

    public long getPackCount() {
        return counters.packCount;
    }

    public long getTotalBytes() {
        return counters.totalBytes;
    }

    public long getTreeCount() {
        return counters.treeCount;
    }

    public Map<Integer, TypeStatistics> getTypeStatisticsMap() {
        // A new map is built on every call, but each value wraps the same live TypeCounters, so
        // later counter updates are visible through maps returned earlier.
        Map<Integer, TypeStatistics> typeStats = new HashMap<>();
        typeStats.put(Constants.OBJ_BLOB, new TypeStatistics(counters.typeCounters[Constants.OBJ_BLOB]));
        typeStats.put(Constants.OBJ_TREE, new TypeStatistics(counters.typeCounters[Constants.OBJ_TREE]));
        typeStats.put(Constants.OBJ_COMMIT, new TypeStatistics(counters.typeCounters[Constants.OBJ_COMMIT]));
        typeStats.put(Constants.OBJ_TAG, new TypeStatistics(counters.typeCounters[Constants.OBJ_TAG]));
        return typeStats;
    }

    public long getIndexBytes() {
        return counters.indexBytes;
    }

    public String getSummary() {
        // commitCount, looseCount, packCount and refCount fill placeholders {0} to {3} of the
        // packWriterStatistics message pattern, in that order.
        return MessageFormat.format(JGitText.get().packWriterStatistics, counters.commitCount,
                counters.looseCount, counters.packCount, counters.refCount);
    }

    public boolean hasActive() {
        // Negative and zero counts both report false.
        return counters.activeCount > 0;
    }

    public long getLooseCount() {
        return counters.looseCount;
    }

    public List<CachedPack> getItems() {
        // The list is returned as held, not copied, and is null if it was never assigned.
        return counters.items;
    }

    public long getElapsedMillis() {
        return counters.elapsedMillis;
    }

    public Set<ObjectId> getLooseIds() {
        return counters.looseIds;
    }

    public long getRepoSize() {
        return counters.repoSize;
    }

    public long getOfsBytes() {
        return counters.ofsBytes;
    }

    public int getActiveCount() {
        return counters.activeCount;
    }

    public long getTotalCount() {
        return counters.totalCount;
    }

    public long getOverallBytes() {
        return counters.indexBytes + counters.deltaCount + counters.looseBytes + counters.treeCount + counters.packBytes;
    }

    public long getPackBytes() {
        return counters.packBytes;
    }

    public Set<ObjectId> getPackedIds() {
        return counters.packedIds;
    }

    public long getObjectCount() {
        return counters.objectCount;
    }

    public long getEmptyCount() {
        return counters.emptyCount;
    }

    public int getMaxDepth() {
        return counters.maxDepth;
    }

    public long getFileCount() {
        return counters.fileCount;
    }

    public Set<ObjectId> getReachableIds() {
        return counters.reachableIds;
    }
}
