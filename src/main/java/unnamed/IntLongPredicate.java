/*
 * Declares a predicate over an element and its index, with a factory that adapts a LongPredicate
 * by ignoring the index.
 */
package unnamed;

import java.util.function.LongPredicate;

public interface IntLongPredicate {

    /**
     * Returns true if the element is matched.
     */
    boolean test(int index, long element);

    class IntLongPredicates {
        private IntLongPredicates() {}

        public static IntLongPredicate of(final LongPredicate predicate) {
            ObjectUtils.checkNotNull(predicate);
            return new IntLongPredicate() {
                @Override public boolean test(int index, long element) {
                    // The index is discarded, so (3, 7L) and (0, 7L) give the same result.
                    return predicate.test(element);
                }
            };
        }
    }
}
