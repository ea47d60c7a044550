package unnamed;

/**
 * Supplies three views whose types combine the parameters T, A and R differently.
 */
public interface TripleSource<T, A, R> {

  SingleView<A> thirdView();

  Converter<A, T> secondView();

  Function5<A, R> firstView();
}
