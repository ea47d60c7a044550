/*
 * Exposes a Supplier of A, a BiConsumer taking A and T, and a Function from A to R.
 */
package unnamed;

public interface TripleSource<T, A, R> {

  java.util.function.Supplier<A> thirdView();

  java.util.function.BiConsumer<A, T> secondView();

  java.util.function.Function<A, R> firstView();
}
