package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AbstractService;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.Service;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Base class for implementing services that can handle {@link #doStart} and {@link #doStop} requests. */
@GwtIncompatible
public abstract class DelegatingService implements Service {
  private final Supplier<String> threadNameSupplier = new NameSupplier();
  /**
   * All lifecycle state lives in this delegate. The public final methods only forward to it, so
   * subclasses cannot change lifecycle behaviour.
   */
  private final Service serviceDelegate = new ServiceDelegate();

  /** Constructor for use by subclasses. */
  public DelegatingService() {}

  /** Starts the service; run through the executor returned by {@link #executor()}. */
  public abstract void doStart() throws Exception;

  /**
   * Stops the service; run through the executor returned by {@link #executor()}.
   */
  public abstract void doStop() throws Exception;

  /**
   * Returns the name of the service. The name is used by the {@code #toString()}
   * implementation and to build the thread name used while executing {@link #doStart}
   * and {@link #doStop}.
   */
  public String serviceName() {
    return getClass().getSimpleName();
  }

  /**
   * Returns the {@link Executor} that will be used to perform the {@link #doStart} and {@link
   * #doStop} methods. By default every task runs on a newly started, named thread.
   */
  public Executor executor() {
    // A new Executor is built on every call. Each task gets its own freshly started thread, named
    // from threadNameSupplier.
    return new Executor() {
      @Override
      public void execute(Runnable command) {
        ExecutorUtils.newNamedThread(threadNameSupplier.get(), command).start();
      }
    };
  }

  @Override
  public String toString() {
    return serviceName() + " [" + state() + "]";
  }

  @Override
  public final boolean isRunning() {
    return serviceDelegate.isRunning();
  }

  @Override
  public final State state() {
    return serviceDelegate.state();
  }

  @Override
  public final void addListener(Listener listener, Executor executor) {
    serviceDelegate.addListener(listener, executor);
  }

  @Override
  public final Throwable failureCause() {
    return serviceDelegate.failureCause();
  }

  @CanIgnoreReturnValue
  @Override
  public final Service startAsync() {
    serviceDelegate.startAsync();
    // Returns this service rather than the delegate, so chained calls stay on the outer object.
    return this;
  }

  @CanIgnoreReturnValue
  @Override
  public final Service stopAsync() {
    serviceDelegate.stopAsync();
    return this;
  }

  @Override
  public final void awaitRunning() {
    serviceDelegate.awaitRunning();
  }

  @Override
  public final void awaitRunning(long timeout, TimeUnit unit) throws TimeoutException {
    serviceDelegate.awaitRunning(timeout, unit);
  }

  @Override
  public final void awaitTerminated() {
    serviceDelegate.awaitTerminated();
  }

  @Override
  public final void awaitTerminated(long timeout, TimeUnit unit) throws TimeoutException {
    serviceDelegate.awaitTerminated(timeout, unit);
  }

  public final void awaitRunning(Duration duration) throws TimeoutException {
    // Uses the interface's default implementation instead of forwarding to the delegate.
    awaitRunning(DurationNanos.toNanosSaturated(duration), TimeUnit.NANOSECONDS);
  }

  public final void awaitTerminated(Duration duration) throws TimeoutException {
    awaitTerminated(DurationNanos.toNanosSaturated(duration), TimeUnit.NANOSECONDS);
  }

  /** Implementation of {@link Supplier} of {@link String} giving the thread name. */
  public final class NameSupplier implements Supplier<String> {
    private NameSupplier() {}

    @Override
    public String get() {
      // The state is read when the name is built. A thread named during startup would be called,
      // for example, "MyService STARTING".
      return serviceName() + " " + state();
    }
  }

  /** {@link Service} implementation that does the real work. */
  public final class ServiceDelegate extends AbstractService {
    private ServiceDelegate() {}

    @Override
    public final void doStart() {
      // Any Throwable from doStart, including an Error, goes to notifyFailed instead of escaping
      // on the executor thread. notifyStarted is reached only if doStart returns normally.
      ExecutorUtils.serializingExecutor(DelegatingService.this.executor(), threadNameSupplier).execute(new Runnable() {
        @Override
        public void run() {
          try {
            DelegatingService.this.doStart();
            notifyStarted();
          } catch (Throwable t) {
            notifyFailed(t);
          }
        }
      });
    }

    @Override
    public final void doStop() {
      // Same pattern as doStart. notifyStopped runs only after doStop returns normally, and any
      // Throwable goes to notifyFailed.
      ExecutorUtils.serializingExecutor(DelegatingService.this.executor(), threadNameSupplier).execute(new Runnable() {
        @Override
        public void run() {
          try {
            DelegatingService.this.doStop();
            notifyStopped();
          } catch (Throwable t) {
            notifyFailed(t);
          }
        }
      });
    }

    @Override
    public String toString() {
      return DelegatingService.this.toString();
    }
  }
}
