package unnamed;

public class SupplierIterator<T> extends ComputingIterator<T> {
  private final SingleView<T> supplier;

  public SupplierIterator(SingleView<T> supplier) {
    this.supplier = supplier;
  }

  @Override
  public T computeNext() {
    return supplier.get();
  }

  /**
   * Always true, so iteration never ends. Each element comes from supplier.get().
   */
  @Override
  public boolean hasNext() {
    return true;
  }
}
