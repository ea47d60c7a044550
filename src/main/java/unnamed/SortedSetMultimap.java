/*
 * Narrows SetMultimap so that the per-key value collections returned by get, removeAll and
 * replaceValues are typed as SortedSet, ordered by the comparator that valueComparator returns.
 */
package unnamed;

import com.google.common.collect.SetMultimap;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.SortedSet;

@GwtCompatible
public interface SortedSetMultimap<K, V> extends SetMultimap<K, V> {
    @Override
    Map<K, Collection<V>> asMap();

    @Override
    @CanIgnoreReturnValue
    SortedSet<V> removeAll(Object key);

    /**
     * Returns the comparator that orders each key's values.
     */
    Comparator<? super V> valueComparator();

    @Override
    @CanIgnoreReturnValue
    SortedSet<V> replaceValues(K key, Iterable<? extends V> values);

    @Override
    SortedSet<V> get(K key);
}
