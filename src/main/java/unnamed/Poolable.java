/*
 * Its one call, release(), returns the key to its pool.
 */
package unnamed;

/** A key of GroupedLinkedMap that goes back to its pool when released. */
public interface Poolable {
    void release();
}
