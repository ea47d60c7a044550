/*
 * Endless iterator that produces each element by calling the supplier; hasNext always returns
 * true, so callers must stop iterating themselves.
 */
package unnamed;

import java.util.function.Supplier;

public class SupplierIterator<T> extends ComputingIterator<T> {
  private final Supplier<T> supplier;

  public SupplierIterator(Supplier<T> supplier) {
    this.supplier = supplier;
  }

  @Override
  public T computeNext() {
    return supplier.get();
  }

  @Override
  public boolean hasNext() {
    return true;
  }
}
