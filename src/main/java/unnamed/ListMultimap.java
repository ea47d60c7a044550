/*
 * Narrows Guava's Multimap so get, removeAll and replaceValues return a List of values per key,
 * while asMap still exposes Collection-typed values.
 */
package unnamed;

import com.google.common.collect.Multimap;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.List;
import java.util.Map;

@GwtCompatible
public interface ListMultimap<K, V> extends Multimap<K, V> {
  @Override
  List<V> get(K key);

  /**
   * Callers may discard the returned list without an Error Prone warning.
   */
  @CanIgnoreReturnValue
  @Override
  List<V> removeAll(Object key);

  @CanIgnoreReturnValue
  @Override
  List<V> replaceValues(K key, Iterable<? extends V> values);

  @Override
  Map<K, Collection<V>> asMap();

  @Override
  boolean equals(Object obj);
}
