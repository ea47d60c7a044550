/*
 * Builds named threads from Guava's platform thread factory, and wraps executors so that each task
 * runs under a name chosen at the time it runs.
 */
package unnamed;

import java.util.concurrent.Executor;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;

/** Thread helpers for services (Guava's own are package-private). */
public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    /** A new, not yet started thread with the given name. */
    public static Thread newNamedThread(String name, Runnable runnable) {
        Thread thread = MoreExecutors.platformThreadFactory().newThread(runnable);
        thread.setName(name);
        return thread;
    }

    /** Runs each task on the given executor with its thread renamed from nameSupplier while it runs. */
    public static Executor serializingExecutor(Executor executor, Supplier<String> nameSupplier) {
        // Each command is wrapped and handed straight on. The order and thread it runs on are
        // whatever the given executor provides.
        return command -> executor.execute(() -> {
            Thread current = Thread.currentThread();
            String oldName = current.getName();
            // nameSupplier is asked once per task, on the running thread, just before the task
            // starts.
            current.setName(nameSupplier.get());
            try {
                command.run();
            } finally {
                // finally restores the old name even when the task throws, so a pooled thread does
                // not keep the task's name.
                current.setName(oldName);
            }
        });
    }
}
