package unnamed;

import java.util.function.Predicate;
import java.util.Objects;

public interface IndexedPredicate<T> {

    abstract boolean test(int index, T input);

    class Predicates {

        private Predicates() {}

        /**
         * Wraps a {@link Predicate} with an equivalent {@link IndexedPredicate}
         * @param predicate The predicate to wrap
         * @return An indexed predicate
         */
        public static <T> IndexedPredicate<T> forPredicate(final Predicate<? super T> predicate) {
            Objects.requireNonNull(predicate);
            // The wrapper drops the index, so the result depends only on the element handed to the
            // wrapped predicate.
            return new IndexedPredicate<T>() {
                @Override
                public boolean test(int index, T input) {
                    return predicate.test(input);
                }
            };
        }
    }
}
