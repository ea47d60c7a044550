/*
 * Provides one process-wide pool built lazily in three steps: getInstance creates the single
 * AsyncTaskPool, getExecutor builds one BoundedThreadPool sized from the processor count, and that
 * wrapper creates its ThreadPoolExecutor only on the first execute call. The first two steps use
 * double-checked locking over volatile fields, on the class and on a private lock object
 * respectively. All pool threads come from one shared factory. When the 128-slot queue is full and
 * every thread up to the maximum is busy, the oldest queued task is dropped to admit the new one.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncTaskPool {

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Shared by every pool built with this factory, so thread names end in one increasing
        // counter starting at 1.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@androidx.annotation.NonNull Runnable r) {
            long currentTimeMillis = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decrypt("") + threadNumber.getAndIncrement());
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1763548723784L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return thread;
        }
    };
    private static volatile AsyncTaskPool instance;
    /**
     * Zero-length array used only as the monitor for creating the executor, separate from the
     * class lock that guards instance creation.
     */
    private final Byte[] lock = new Byte[0];
    /**
     * Volatile so the unlocked first null check sees either null or a fully constructed pool.
     */
    private volatile BoundedThreadPool executor;

    private AsyncTaskPool() {
    }

    public static ThreadFactory getThreadFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadFactory threadFactory2 = threadFactory;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548723785L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return threadFactory2;
    }

    public static AsyncTaskPool getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AsyncTaskPool.class) {
                if (instance == null) {
                    instance = new AsyncTaskPool();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548723785L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return instance;
    }

    public BoundedThreadPool getExecutor() {
        long currentTimeMillis = System.currentTimeMillis();
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    // Example: with 4 processors the pool gets 5 core threads, at most 9 threads,
                    // and threads above the core count end after 30000 ms idle.
                    int processorCount = DeviceInfo.getProcessorCount();
                    int i = processorCount + 1;
                    executor = new BoundedThreadPool(i, (processorCount * 2) + 1, 30000);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548723785L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return executor;
    }

    /**
     * Keeps the sizing values and creates the real executor only when the first task arrives.
     */
    public static class BoundedThreadPool {
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;
        private volatile ThreadPoolExecutor threadPool;

        public BoundedThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Ignores a null runnable or a missing, shut down or terminated pool; otherwise removes
         * the task only if it is still waiting in the queue.
         */
        public synchronized void remove(Runnable runnable) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!(runnable == null || threadPool == null || threadPool.isShutdown() || threadPool.isTerminated())) {
                threadPool.remove(runnable);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1763548723785L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        /**
         * Synchronized so two first calls cannot each create an executor.
         */
        public synchronized void execute(Runnable command) {
            long currentTimeMillis = System.currentTimeMillis();
            if (threadPool == null) {
                // With a bounded queue, threads beyond the core count start only once 128 tasks
                // are waiting.
                threadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128), AsyncTaskPool.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            threadPool.execute(command);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1763548723785L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    }
}
