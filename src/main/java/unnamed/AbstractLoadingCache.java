/*
 * Routes apply, getUnchecked and getAll through the subclass's single-key get(), turning checked
 * load failures into unchecked ones where the signature needs it; refresh always throws.
 */
package unnamed;

import com.google.common.cache.AbstractCache;
import com.google.common.cache.LoadingCache;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.Map;
import java.util.concurrent.ExecutionException;

@GwtIncompatible
public abstract class AbstractLoadingCache<K, V> extends AbstractCache<K, V> implements LoadingCache<K, V> {

  @Override
  public final V apply(K key) {
    return getUnchecked(key);
  }

  @Override
  public V getUnchecked(K key) {
    try {
      return get(key);
    } catch (ExecutionException e) {
      // Wraps the loader's cause rather than the ExecutionException itself.
      throw new UncheckedExecutionException(e.getCause());
    }
  }

  @Override
  public ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException {
    // Loads each distinct key one at a time through get().
    Map<K, V> result = Maps.newLinkedHashMap();
    for (K key : keys) {
      // Skips repeats: keys a, b, a call get twice and keep the order a, b.
      if (!result.containsKey(key)) {
        result.put(key, get(key));
      }
    }
    // A failing get() throws before this point, so no partial map is returned.
    return ImmutableMap.copyOf(result);
  }

  @Override
  public void refresh(K key) {
    throw new UnsupportedOperationException();
  }

}
