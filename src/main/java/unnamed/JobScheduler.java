/*
 * Runs download tasks on a three-thread pool, and lets callers cancel or drop tasks that have not
 * started yet. JobScheduler is a lazily created singleton whose synchronized methods forward to a
 * single JobPool. JobPool wraps each task in a ScheduledTask before handing it to the executor.
 * Cancel marks the matching queued wrappers and takes them out, while reset replaces the executor.
 */
package unnamed;
import com.liulishuo.filedownloader.util.FileDownloadExecutors;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class JobScheduler {
	public static class InstanceHolder {

		private static final JobScheduler INSTANCE = new JobScheduler();

		static {
			// Runs once, on first use of the holder, so Downloads is prepared before the first
			// getInstance call returns.
			Downloads.getInstance().prepare(new DownloadEventDispatcher());
		}

		private InstanceHolder() {
		}

		public static JobScheduler getInstance() {
			return INSTANCE;
		}
	}

	public static JobScheduler getInstance() {
		return InstanceHolder.getInstance();
	}

	private final JobPool pool = new JobPool();

	public synchronized void cancelFor(DownloadListener listener) {
		pool.cancel(listener);
	}

	public synchronized void reset() {
		pool.reset();
	}

	public synchronized void remove(Download.Task task) {
		pool.remove(task);
	}

	public synchronized void submit(Download.Task task) {
		pool.submit(task);
	}

	public static class JobPool {

		private ThreadPoolExecutor executor;
		/**
		 * This is the executor's own work queue, kept so waiting jobs can be scanned, and it is
		 * replaced along with the executor.
		 */
		private LinkedBlockingQueue<Runnable> queue;

		public JobPool() {
			createExecutor();
		}

		private void createExecutor() {
			queue = new LinkedBlockingQueue<Runnable>();

			// Three workers share the unbounded queue, so a fourth job submitted while three run
			// waits there.
			executor = FileDownloadExecutors.newDefaultThreadPool(3, queue,
					CipherUtil2.decrypt(""));
		}

		public void submit(Download.Task job) {
			executor.execute(new ScheduledTask(job));
		}

		public void remove(Download.Task job) {
			queue.remove(job);
		}

		public void cancel(DownloadListener listener) {

			if (listener == null) {
				FileDownloadLog.w(this,
						CipherUtil2.decrypt(""));
				return;
			}

			List<Runnable> removals = new ArrayList<Runnable>();

			// Each element is a ScheduledTask because submit is the only path into the queue.
			for (Runnable o: queue) {
				ScheduledTask job = (ScheduledTask) o;
				if (job.matches(listener)) {
					// Marking first means a job taken by a worker before the removal below still
					// returns without starting.
					job.cancel();
					removals.add(o);
				}
			}

			if (removals.isEmpty()) {
				return;
			}

			if (FileDownloadLog.NEED_LOG) {
				DebugLog3
						.log(this,
								CipherUtil2.decrypt(""),
								removals.size(), listener);
			}

			for (Runnable job: removals) {
				executor.remove(job);
			}
		}

		public void reset() {
			if (FileDownloadLog.NEED_LOG) {
				FileDownloadLog.d(this, CipherUtil2.decrypt(""),
						queue.size());
			}
			// Interrupts running jobs and drops queued ones; createExecutor then builds a fresh
			// empty queue.
			executor.shutdownNow();
			createExecutor();
		}
	}

	public static class ScheduledTask implements Runnable {

		private final Download.Task task;
		private boolean cancelled;

		public ScheduledTask(Download.Task task) {
			this.task = task;
			cancelled = false;
		}

		public void cancel() {
			cancelled = true;
		}

		@Override
		public boolean equals(Object obj) {
			// Also counts as equal to the bare task it wraps.
			return super.equals(obj) || obj == task;
		}

		@Override
		public void run() {
			if (cancelled) {
				return;
			}
			task.start();
		}

		public boolean matches(DownloadListener listener) {
			return task != null && task.hasListener(listener);
		}
	}
}
