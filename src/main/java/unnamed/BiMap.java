package unnamed;

import com.google.common.collect.SetMultimap;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface BiMap<K, V> extends FilteredEntryMultimap<K, V>, SetMultimap<K, V> {

  /**
   * Narrows the return type to SetMultimap.
   */
  @Override
  SetMultimap<K, V> unfiltered();
}
