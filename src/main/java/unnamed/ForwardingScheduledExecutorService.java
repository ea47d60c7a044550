/*
 * A scheduled executor that decorates a delegate: each of the four scheduling methods passes its
 * task through the wrapRunnable or wrapCallable hook inherited from TaskWrappingExecutorService.
 * The wrapped task then goes to the delegate with the caller's delay, period and unit unchanged,
 * and the delegate's future is returned as is. The same delegate is handed to the superclass
 * constructor and also kept here for the scheduling calls.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@GwtIncompatible
public abstract class ForwardingScheduledExecutorService extends TaskWrappingExecutorService implements ScheduledExecutorService {
	/**
	 * Held separately because the scheduling methods need the ScheduledExecutorService type.
	 */
	public final ScheduledExecutorService delegate;

	public ForwardingScheduledExecutorService(ScheduledExecutorService delegate) {
		super(delegate);
		this.delegate = delegate;
	}
	@Override
	@CanIgnoreReturnValue
	public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
		return this.delegate.schedule(wrapRunnable(command), delay, unit);
	}

	@Override
	@CanIgnoreReturnValue
	public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
		return this.delegate.schedule(wrapCallable(callable), delay, unit);
	}

	@Override
	@CanIgnoreReturnValue
	public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
		// The command is wrapped once before scheduling, so every periodic run executes that same
		// wrapped instance.
		return this.delegate.scheduleAtFixedRate(wrapRunnable(command), initialDelay, period, unit);
	}

	@Override
	@CanIgnoreReturnValue
	public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
		return this.delegate.scheduleWithFixedDelay(wrapRunnable(command), initialDelay, delay, unit);
	}

}
