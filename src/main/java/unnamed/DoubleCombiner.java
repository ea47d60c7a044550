/*
 * Has a single abstract method, so a Java or Kotlin lambda can implement it.
 */
package unnamed;

/** Maps an element and its index to a double. */
public interface DoubleCombiner<T> {
    double combine(int index, T value);
}
