package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface BiMap<K, V> extends FilteredEntryMultimap<K, V>, MultiMap<K, V> {

  /**
   * Narrows the return type to MultiMap.
   */
  @Override
  MultiMap<K, V> unfiltered();
}
