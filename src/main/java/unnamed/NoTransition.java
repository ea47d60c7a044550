/*
 * Supplies a Glide transition that never animates: the factory hands out one shared NoTransition
 * for every load, whatever the data source or whether the resource is the first, so the resource
 * simply appears.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/** A no transition (does nothing). */
public class NoTransition<R> implements Transition<R> {

  private static final TransitionFactory<?> FACTORY = new Factory<>();
  public static final NoTransition<?> NO_TRANSITION = new NoTransition<>();

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> getFactory() {
    // Generics are erased, so this cast has no runtime check; one object serves all types because
    // it never reads R.
    return (TransitionFactory<R>) FACTORY;
  }

  @SuppressWarnings("unchecked")
  public static <R> Transition<R> getNoTransition() {
    return (Transition<R>) NO_TRANSITION;
  }

  @Override
  public boolean transition(R current, Transition.ViewAdapter adapter) {
    return false;
  }

  /** A factory that always produces no transition (a no-op). */
  public static class Factory<R> implements TransitionFactory<R> {
    @SuppressWarnings("unchecked")
    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
      return (Transition<R>) NO_TRANSITION;
    }
  }
}
