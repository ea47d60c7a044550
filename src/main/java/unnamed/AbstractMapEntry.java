/*
 * Derives equals, hashCode and key=value text from two abstract getters, so an entry equals any
 * Map.Entry holding an equal key and value; setValue always throws.
 */
package unnamed;

import com.google.common.base.Objects;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;

/**
 * Implementation of the {@link Map.Entry} interface.
 *
 */
@GwtCompatible
public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
  @Override
  public abstract K getKey();

  @Override
  public abstract V getValue();

  @Override
  public V setValue(V value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof Map.Entry) {
      Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
      return Objects.equal(this.getKey(), that.getKey())
          && Objects.equal(this.getValue(), that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    K k = getKey();
    V v = getValue();
    // Null parts count as 0, and the XOR follows the Map.Entry contract, so key "a" with value "a"
    // hashes to 0.
    return ((k == null) ? 0 : k.hashCode()) ^ ((v == null) ? 0 : v.hashCode());
  }

  /**
   * Returns a string representation of the form {@code key=value}.
   */
  @Override
  public String toString() {
    return getKey() + "=" + getValue();
  }
}
