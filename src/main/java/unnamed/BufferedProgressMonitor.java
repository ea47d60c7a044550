package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class BufferedProgressMonitor implements ProgressMonitor {

	private final ProgressMonitor delegate;
	private final ReentrantLock lock;
	private final Thread owner;
	private final AtomicInteger pendingTasks;
	private final AtomicInteger pendingUpdates;
	private final Semaphore signal;

	public BufferedProgressMonitor(ProgressMonitor delegate) {
		this.delegate = delegate;
		lock = new ReentrantLock();
		owner = Thread.currentThread();
		pendingTasks = new AtomicInteger(0);
		pendingUpdates = new AtomicInteger(0);
		signal = new Semaphore(0);
	}

	private boolean isOwnerThread() {
		return Thread.currentThread() == owner;
	}

	private void flushUpdates() {
		int updates = pendingUpdates.getAndSet(0);
		if (updates > 0) {
			delegate.update(updates);
		}
	}

	@Override
	public void start(int n) {
		if (!isOwnerThread()) {
			throw new IllegalStateException();
		}
		delegate.start(n);
	}

	@Override
	public boolean isCancelled() {
		lock.lock();
		try {
			return delegate.isCancelled();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void update(int completed) {
		if (pendingUpdates.getAndAdd(completed) == 0) {
			signal.release();
		}
	}

	public void waitForCompletion() throws InterruptedException {
		while (pendingTasks.get() > 0) {
			flushUpdates();
			signal.acquire();
		}
		flushUpdates();
	}

	@Override
	public void endTask() {
		if (!isOwnerThread()) {
			throw new IllegalStateException();
		}
		delegate.endTask();
	}

	public void flush() {
		flushUpdates();
	}

	@Override
	public void beginTask(String message, int progress) {
		if (!isOwnerThread()) {
			throw new IllegalStateException();
		}
		delegate.beginTask(message, progress);
	}

	public void taskFinished() {
		if (pendingTasks.decrementAndGet() == 0) {
			signal.release();
		}
	}

	public void taskStarted() {
		addPendingTasks(1);
	}

	public void addPendingTasks(int missingTasks) {
		pendingTasks.addAndGet(missingTasks);
	}
}
