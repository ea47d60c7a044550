package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.cache.ForwardingCache;
import com.google.common.cache.LoadingCache;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

/**
 * A cache which forwards all its method calls to another cache. Subclasses should override one or
 * more methods to modify the behavior of the backing cache as desired per the <a
 * href="http://en.wikipedia.org/wiki/Decorator_pattern">decorator pattern</a>.
 *
 * <p>Warning: The methods of {@code ForwardingLoadingCache} forward <b>indiscriminately</b> to the
 * methods of the delegate. For example, overriding {@link #get} alone <b>will not</b> change the
 * behavior of {@link #getUnchecked}.
 *
 */
@GwtIncompatible
public abstract class ForwardingLoadingCache<K, V> extends ForwardingCache<K, V>
        implements LoadingCache<K, V> {

    /**
     * Every forwarding method calls delegate() afresh, so the cache it returns is chosen per call.
     */
    @Override
    public abstract LoadingCache< K, V > delegate();

    @Override
    public V apply(K key) {
        // Forwards to the delegate's apply, not to this.get, so overriding get here leaves apply
        // unchanged.
        return delegate().apply(key);
    }

    @Override
    public V get(K key) throws ExecutionException {
        return delegate().get(key);
    }

    @Override
    public V getUnchecked(K key) {
        return delegate().getUnchecked(key);
    }

    @Override
    public ImmutableMap< K, V > getAll( Iterable< ? extends K > keys ) throws ExecutionException {
        return delegate().getAll(keys);
    }

    @Override
    public void refresh(K key) {
        delegate().refresh(key);
    }

    /**
     * A simplified version of {@link ForwardingLoadingCache} where subclasses can pass in an already
     * constructed {@link LoadingCache} as the delegate.
     */
    public abstract static class SimpleForwardingLoadingCache<K, V>
            extends ForwardingLoadingCache<K, V> {

        private final LoadingCache<K, V> delegate;

        public SimpleForwardingLoadingCache(LoadingCache<K, V> delegate) {
            // A null delegate is rejected here, so delegate() never returns null.
            this.delegate = Preconditions.checkNotNull(delegate);
        }

        @Override
        public final LoadingCache<K, V> delegate() {
            return delegate;
        }
    }
}
