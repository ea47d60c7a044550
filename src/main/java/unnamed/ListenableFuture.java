/*
 * A Future that adds addListener, taking a Runnable and an Executor; DoNotMock points tests to
 * Futures or SettableFuture instead.
 */
package unnamed;

import com.google.errorprone.annotations.DoNotMock;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

@DoNotMock("Use the methods in Futures (like immediateFuture) or SettableFuture")
public interface ListenableFuture<V> extends Future<V> {

  void addListener(Runnable listener, Executor executor);
}
