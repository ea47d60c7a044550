/*
 * Runs submitted Runnables one at a time, in submission order, on a single worker thread. One
 * shared instance is held in the nested Holder class, so it is created on the first getInstance
 * call, and class initialization guarantees there is only one. execute is the static shortcut for
 * getInstance().post. Each method prints its elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 在单个后台线程上依次执行任务
public class TaskExecutor2 {

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        try {
            getInstance().post(runnable);
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1763548723784L) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public static TaskExecutor2 getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            return Holder.getInstance();
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1763548723784L) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public void post(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        try {
            // Queues the task and returns at once; tasks run later on the worker thread, never on
            // the caller's.
            executorService.execute(runnable);
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1763548723784L) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public static class Holder {
        /**
         * Created when Holder is first initialized, which happens on the first getInstance call.
         */
        private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

        private Holder() {
        }

        public static TaskExecutor2 getInstance() {
            long startTime = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1763548723783L) {
                    System.out.println(duration + "ms)");
                }
            }
        }
    }
}
