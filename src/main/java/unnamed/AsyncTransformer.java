/*
 * Maps one input to a ResultFuture of output, and may throw any exception while doing so.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@FunctionalInterface
@GwtCompatible
public interface AsyncTransformer<I, O> {
  ResultFuture<O> apply(I input) throws Exception;
}
