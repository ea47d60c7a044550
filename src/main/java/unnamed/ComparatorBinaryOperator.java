/*
 * Picks one of two arguments by a captured comparator: maxBy keeps the larger, minBy the smaller.
 */
package unnamed;

import java.util.function.BiFunction;

import java.util.Comparator;

public interface ComparatorBinaryOperator<T> extends BiFunction<T, T, T> {

    static class Operators {

        private Operators() {
        }

        public static <T> ComparatorBinaryOperator<T> maxBy(Comparator<? super T> comparator) {
            ObjectUtils.checkNotNull(comparator);
            return new ComparatorBinaryOperator<T>() {
                @Override
                public T apply(T a, T b) {
                    // Ties give compare 0, so a is returned.
                    return comparator.compare(a, b) < 0 ? b : a;
                }
            };
        }

        public static <T> ComparatorBinaryOperator<T> minBy(Comparator<? super T> comparator) {
            ObjectUtils.checkNotNull(comparator);
            return new ComparatorBinaryOperator<T>() {
                @Override
                public T apply(T a, T b) {
                    // b wins only if compare(a, b) is positive, e.g. a=5, b=3 returns 3; ties
                    // return a.
                    return comparator.compare(a, b) > 0 ? b : a;
                }
            };
        }
    }
}
