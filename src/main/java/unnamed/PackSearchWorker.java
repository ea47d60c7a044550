package unnamed;

import org.eclipse.jgit.lib.ObjectReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

/**
 * Searches deltas over ranges of the objects to pack. When its own ranges are
 * done, the worker takes the largest pending range of another worker.
 */
public final class PackSearchWorker implements Callable<Object> {
    /** Chunk count below which the chunk size stops growing. */
    public static final long BATCH_BYTES = 9 * (1 << 20);

    public static int weightOf(ObjectToPack o) {
        if (o.isEdge() || o.doNotAttemptDelta()) {
            return 0;
        }
        return o.getWeight();
    }



    public final static class IndexRange {
        public final int start;

        public final int end;

        public final int size() {
            return end - start;
        }

        public IndexRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public final static class WeightedRange implements Comparable<WeightedRange> {
        public final long weight;

        public final IndexRange range;

        public WeightedRange(long weight, IndexRange range) {
            this.weight = weight;

            this.range = range;
        }

        @Override
        public int compareTo(WeightedRange other) {
            final int weightMultiplier = (int) Long.signum(weight - other.weight);

            if (weightMultiplier != 0) {
                return weightMultiplier;
            }
            return range.start - other.range.start;
        }
    }

    /**
     * State shared between the workers.
     */
    public final static class PackSearchConfig {
        /** Weight above which the objects of one path form a large range. */
        private final static int LARGE_OBJECT_BYTES = 50 * (1 << 20);

        private long totalWeight;

        /**
         * Chunk size handed to each task, a power of 1024 chosen from the total weight.
         */
        public long chunkSize;
        public final int threadCount;

        public final PackConfig2 objectReader;

        public final ObjectReader packStream;

        public final SoftBufferCache writerOptions;




        /** Objects to pack; the workers operate on index ranges of this array. */
        public final ObjectToPack[] packs;

        public final int startIndex;

        public final int endIndex;

        public final BufferedProgressMonitor context;

        public final List<PackSearchWorker> workers;

        public PackSearchConfig(
                int threadCount,
                PackConfig2 packConfig,
                ObjectReader reader,
                SoftBufferCache cache,
                BufferedProgressMonitor context,
                ObjectToPack[] packs,
                int startIndex,
                int endIndex) {
            this.workers = new ArrayList<PackSearchWorker>(threadCount);
            this.threadCount = threadCount;
            objectReader = packConfig;
            packStream = reader;

            writerOptions = cache;

            this.context = context;
            this.packs = packs;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        private ArrayList<WeightedRange> findLargeRanges() {
            final ArrayList<WeightedRange> ranges = new ArrayList<WeightedRange>(threadCount);
            int rangeStart = startIndex;
            ObjectToPack o = packs[startIndex];
            int pathHash = o.getPathHash();
            long weight = weightOf(o);
            totalWeight = weight;
            int continuous = startIndex + 1;
            while (continuous < endIndex) {
                o = packs[continuous];
                if (pathHash != o.getPathHash()) {
                    if (LARGE_OBJECT_BYTES < weight) {
                        // If there had been an empty slot or the weight of the new range is larger
                        if (ranges.size()  < threadCount) {
                            final IndexRange range = new IndexRange(rangeStart, continuous);

                            ranges.add(new WeightedRange(weight, range));

                            if (ranges.size() == threadCount) {
                                // Sort ascending by weight, then by start, so the smallest range comes first.
                                Collections.sort(ranges);
                            }
                        } else if (ranges.get(0).weight < weight) {   // replace the smallest element
                            final IndexRange range = new IndexRange(rangeStart, continuous);
                            final WeightedRange r = new WeightedRange(weight, range);
                            ranges.set(0, r);

                            // if the set is not "sorted" anymore, sort it
                            if (r.compareTo(ranges.get(1))  > 0) {
                                Collections.sort(ranges);
                            }
                        }
                    }

                    weight = 0;
                    pathHash = o.getPathHash();
                    rangeStart = continuous;
                }
                long currentWeight = weightOf(o);
                weight += currentWeight;
                totalWeight += currentWeight;
                continuous++;
            }
            // Order the ranges by their start index
            Collections.sort(ranges, (r1, r2) -> {
             // should never be zero
             return r1.range.start - r2.range.start;
            });
            chunkSize = 1;
            // Grow the chunk size until the chunk count falls below BATCH_BYTES
            while (BATCH_BYTES <= totalWeight / chunkSize) {
                chunkSize <<= 10; // multiply by 1024
            }
            return ranges;
        }

        // Number of chunks of chunkSize needed to cover the total weight, rounded up.
        public int taskCount() {
            return (int) (totalWeight / chunkSize) + ((totalWeight % chunkSize != 0L) ? 1 : 0);
        }

        /**
         * Splits the objects between workers of about equal weight, spreading
         * the large ranges over them.
         */
        public void partition() {
            ArrayList<WeightedRange> largeRanges = findLargeRanges();
            Iterator<WeightedRange> r = largeRanges.iterator();

            final long thresholdWeight = Math.max(totalWeight / threadCount, 1);
            long weight;
            int nextLarge = 0;
            for (int i = startIndex; i < endIndex;)  {
                int gcBoundaryIndex = i;
                final PackSearchWorker worker = new PackSearchWorker(this);
                weight = 0;
                if (r.hasNext()) {
                    WeightedRange w = r.next();
                    weight += w.weight;
                    worker.addRange(w.range);
                }
                while (weight < thresholdWeight && i < endIndex) {
                    // Large ranges are handed out whole, so step over them here.
                    if (nextLarge < largeRanges.size() && i == largeRanges.get(nextLarge).range.start) {
                        if (gcBoundaryIndex < i) {
                            worker.addRange(new IndexRange(gcBoundaryIndex, i));
                        }
                        gcBoundaryIndex = largeRanges.get(nextLarge).range.end;
                        nextLarge++;
                        i = gcBoundaryIndex;
                        continue;
                    }
                    weight += weightOf(packs[i]);
                    ++i;
                }
                if (gcBoundaryIndex < i) {
                    // Extend the range to the end of the current path.
                    final int pathHash = packs[i - 1].getPathHash();
                    while (i < endIndex && pathHash == packs[i].getPathHash()) {
                        ++i;
                    }
                    worker.addRange(new IndexRange(gcBoundaryIndex, i));
                }
                if (!worker.pending.isEmpty()) {
                    workers.add(worker);
                }
            }
            while (r.hasNext()) {
                WeightedRange w = r.next();
                final PackSearchWorker worker = new PackSearchWorker(this);
                worker.addRange(w.range);
                workers.add(worker);
            }
        }

        // Takes the largest pending range of any worker and starts it as a task of the given worker.
        public synchronized sx1 stealTask(PackSearchWorker worker) {
            int largest;
            IndexRange range;
            PackSearchWorker r;
            do {
                largest = 0;
                range = null;
                r = null;
                for (PackSearchWorker w : workers) {
                    IndexRange currentRange = w.peekRange();
                    if (currentRange != null && largest < currentRange.size()) {
                        largest = currentRange.size();
                        r = w;
                        range = currentRange;
                    }
                }
                if (r == null) {
                    return null;
                }
            } while (!r.removeRange(range));
            return worker.createTask(range);
        }

    }

    private final PackSearchConfig config;

    /** Ranges not started **/
    public final LinkedList<IndexRange> pending;


    // The reader used by this worker's tasks.
    private ObjectReader reader;

    private sx1 currentTask;

    public PackSearchWorker(PackSearchConfig searchConfig) {
        config = searchConfig;
        pending = new LinkedList<IndexRange>();
    }

    private void runTask(sx1 task) throws IOException {
        try {
            task.o0o8〇jxhbf();
        } finally {
            synchronized (this) {
                currentTask = null;
            }
        }
    }


    public void addRange(IndexRange range) {
        if (!pending.isEmpty()) {
            IndexRange last = pending.getLast();
            if (last.end == range.start) {
                pending.removeLast();
                pending.add(new IndexRange(last.start, range.end));
                return;
            }
        }
        pending.add(range);
    }

    public synchronized boolean removeRange(IndexRange range) {
        if (!pending.isEmpty() && pending.getLast().start == range.start) {
            pending.removeLast();
            return true;
        }
        if (currentTask != null) {
            return currentTask.〇8〇0jxhbf(range);
        }
        return false;
    }

    @Override
    public Object call() throws Exception {
        reader = config.packStream.O〇jxhbf();
        try {
            sx1 task;
            while (true) {
                synchronized (this) {
                    if (pending.isEmpty()) {
                        break;
                    }
                    task = createTask(pending.removeFirst());
                }
                runTask(task);
            }
            while ((task = config.stealTask(this)) != null) {
                runTask(task);
            }
            return null;
        } finally {
            config.context.taskFinished();
            reader.close();
            reader = null;
        }
    }

    public sx1 createTask(IndexRange range) {
        sx1 task = new sx1(
                config.objectReader,
                config.writerOptions, reader, config.context,
                config.chunkSize,
                config.packs, range.start, range.end);
        synchronized (this) {
            currentTask = task;
        }
        return task;
    }

    public synchronized IndexRange peekRange() {
        if (!pending.isEmpty()) {
            return pending.getLast();
        }
        if (currentTask != null) {
            return currentTask.Oojxhbf();
        }
        return null;
    }
}
