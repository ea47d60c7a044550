/*
 * Views a MultiMap through a predicate on its entries, leaving behaviour to the forwarding
 * superclass and narrowing its collection results to Set.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

@GwtCompatible
public final class FilteredSetMultimap<K, V> extends ForwardingSetMultimap<K, V> implements FilteredSetMultimapView<K, V>
{

    public FilteredSetMultimap( MultiMap<K, V> multimap, ApplyPredicate<? super Map.Entry<K, V>> predicate )
    {
        super( multimap, predicate );
    }

    @Override
    public MultiMap<K, V> unfiltered()
    {
        return (MultiMap<K, V>) unfiltered;
    }

    @Override
    public Set<Map.Entry<K, V>> createEntries()
    {
        // The entry set comes from passing the unfiltered map's entries, together with the entry
        // predicate, to the Sets helper.
        return Sets.〇〇jxhbf(unfiltered().entries(), entryPredicate());
    }

    @Override
    public Set<Map.Entry<K, V>> entries()
    {
        // These casts narrow the superclass results to Set; if the superclass returned a
        // collection that is not a Set, a ClassCastException is thrown here.
        return (Set<Map.Entry<K, V>>)super.entries();
    }

    @Override
    public Set<V> get(K key)
    {
        return (Set<V>)super.get(key);
    }

    @Override
    public Set<V> removeAll(Object key)
    {
        return (Set<V>)super.removeAll(key);
    }

    @Override
    public Set<V> replaceValues(K key, Iterable<? extends V> values)
    {
        return (Set<V>)super.replaceValues(key, values);
    }


}
