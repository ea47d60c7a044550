/*
 * Declares a single-method predicate that decides whether an item of type T passes.
 */
package unnamed;

    public interface Filter<T> {
        boolean test(T item);
    }
