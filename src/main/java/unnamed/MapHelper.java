/*
 * An abstract class that cannot be instantiated or subclassed from outside.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class MapHelper<K, V> {

    private MapHelper() {
    }

}
