/*
 * A multimap view that exposes its unfiltered backing multimap and the predicate applied to its
 * entries.
 */
package unnamed;

import com.google.common.collect.Multimap;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;

@GwtCompatible
public interface FilteredEntryMultimap<K, V> extends Multimap<K, V> {
  Multimap<K, V> unfiltered();

  ApplyPredicate<? super Map.Entry<K, V>> entryPredicate();
}
