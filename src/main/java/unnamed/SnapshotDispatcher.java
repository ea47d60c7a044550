/*
 * Hands download message snapshots to a receiver on a fixed pool of workers, each backed by its
 * own one-thread executor. dispatch picks a worker while holding the lock on the worker list: the
 * worker already holding the snapshot's id comes first, then the first idle worker, then the one
 * with the fewest pending ids. It records the id and queues the snapshot outside the lock. Once
 * the receiver has run, the worker thread removes the id again, so ids of one task stay on one
 * worker for as long as any are pending.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.util.FileDownloadExecutors;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SnapshotDispatcher {
    /**
     * Sized once in the constructor and never changed afterwards.
     */
    private final List<DispatchWorker> workers;
    private final MessageSnapshotFlow.MessageReceiver listener;

    public SnapshotDispatcher(int maxParallelCount, MessageSnapshotFlow.MessageReceiver listener) {
        this.listener = listener;
        workers = new ArrayList<>();
        for (int i = 0; i < maxParallelCount; i++) {
            workers.add(new DispatchWorker(i));
        }
    }

    // Prefers the worker already handling this id, else an idle or the least loaded one.
    public void dispatch(MessageSnapshot snapshot) {
        DispatchWorker selectedWorker = null;
        try {
            synchronized (workers) {
                int snapshotId = snapshot.getId();
                for (DispatchWorker dispatchWorker : workers) {
                    // Sending an id to the worker that already holds it keeps that task's
                    // snapshots in submission order on one thread.
                    if (dispatchWorker.pendingIds.contains(snapshotId)) {
                        selectedWorker = dispatchWorker;
                        break;
                    }
                }
                if (selectedWorker == null) {
                    // Zero means no worker has been sized yet. For pending sizes [2, 1, 3]: w0
                    // sets minPending to 2, w1 lowers it to 1, and w2 is skipped, so w1 is chosen.
                    // On a tie the earlier worker is kept, because >= skips the later one.
                    int minPending = 0;
                    for (DispatchWorker dispatchWorker : workers) {
                        if (dispatchWorker.pendingIds.size() <= 0) {
                            selectedWorker = dispatchWorker;
                            break;
                        } else if (minPending != 0 && dispatchWorker.pendingIds.size() >= minPending) {
                            continue;
                        }
                        minPending = dispatchWorker.pendingIds.size();
                        selectedWorker = dispatchWorker;
                    }
                }
                selectedWorker.addId(snapshotId);
            }
        } finally {
            // Queues the snapshot after the lock is released, so the executor call does not block
            // other dispatches.
            selectedWorker.submit(snapshot);
        }
    }

    public class DispatchWorker {
        /**
         * Holds one entry per dispatched snapshot, so an id appears once for each of its snapshots
         * still in flight.
         */
        private final List<Integer> pendingIds = new ArrayList<>();
        private final Executor executor;

        public DispatchWorker(int num) {
            // One thread per worker, named with a decrypted prefix plus the worker index.
            executor = FileDownloadExecutors.newDefaultThreadPool(1, CipherUtil2.decrypt("") + num);
        }

        public void addId(int id) {
            pendingIds.add(id);
        }

        public void submit(final MessageSnapshot snapshot) {

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.receive(snapshot);
                    // The cast to Integer removes one matching element rather than the element at
                    // that index.
                    pendingIds.remove((Integer) snapshot.getId());
                }
            });
        }
    }
}
