package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.function.Predicate;

/**
 * A {@link Predicate} whose {@link #test(Object)} is answered by {@link #apply(Object)}.
 *
 * @param <T> the type of input to the predicate.
 */
@FunctionalInterface
@GwtCompatible
public interface ApplyPredicate<T> extends Predicate<T> {
  /**
   * {@inheritDoc}
   *
   * <p>This method simply delegates to {@link #apply(Object)}.
   */
  @Override
  default boolean test(T input) {
    return apply(input);
  }

  /**
   * The only abstract method, so a lambda implements apply and every test call, including from
   * Predicate combinators, reaches it.
   */
  @CanIgnoreReturnValue
  boolean apply(T input);

  /**
   * Returns {@code true} if and only if the other object is logically equivalent to this
   * {@link ApplyPredicate}.
   */
  @Override
  boolean equals(Object obj);

}
