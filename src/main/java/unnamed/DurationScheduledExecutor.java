/*
 * Adds scheduling methods that take java.time.Duration to an executor whose results are listenable
 * futures. Each default method converts every Duration through DurationNanos.toNanosSaturated and
 * forwards to the matching long/TimeUnit overload. The redeclarations below narrow those
 * overloads' return types.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableScheduledFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import com.google.common.annotations.GwtIncompatible;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Supports java time durations for schedule methods.
 */
@GwtIncompatible
public interface DurationScheduledExecutor extends ScheduledExecutorService, ListeningExecutorService {
  /**
   * Passes the Callable itself, so the returned future completes with the task's value of type V.
   */
  default <V> ListenableScheduledFuture<V> scheduleCallableAfter(Callable<V> task, Duration delay) {
    // NANOSECONDS matches Duration's own resolution, so sub-millisecond delays survive the
    // conversion.
    return schedule(task, DurationNanos.toNanosSaturated(delay), TimeUnit.NANOSECONDS);
  }

  /**
   * The delay is measured from the end of one run to the start of the next.
   */
  default ListenableScheduledFuture<?> scheduleWithFixedDelayDuration(Runnable task, Duration initialDelay, Duration delay) {
    return scheduleWithFixedDelay(task, DurationNanos.toNanosSaturated(initialDelay), DurationNanos.toNanosSaturated(delay), TimeUnit.NANOSECONDS);
  }

  /**
   * The period is measured from the start of one run to the start of the next.
   */
  default ListenableScheduledFuture<?> scheduleAtFixedRateDuration(Runnable task, Duration initialDelay, Duration period) {
    return scheduleAtFixedRate(task, DurationNanos.toNanosSaturated(initialDelay), DurationNanos.toNanosSaturated(period), TimeUnit.NANOSECONDS);
  }

  /**
   * The returned future carries no task value.
   */
  default ListenableScheduledFuture<?> scheduleRunnableAfter(Runnable task, Duration delay) {
    return schedule(task, DurationNanos.toNanosSaturated(delay), TimeUnit.NANOSECONDS);
  }

  /**
   * Narrows the inherited return type to ListenableScheduledFuture. The default methods above can then
   * return the result without a cast.
   */
  @Override
  ListenableScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit);

  @Override
  <V> ListenableScheduledFuture<V> schedule(Callable<V> task, long delay, TimeUnit unit);

  @Override
  ListenableScheduledFuture<?> scheduleAtFixedRate(Runnable task, long initialDelay, long period, TimeUnit unit);

  @Override
  ListenableScheduledFuture<?> scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, TimeUnit unit);
}
