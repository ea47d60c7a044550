package unnamed;

import java.util.function.LongSupplier;

/**
 * An iterator based on a supplier. The supplier is expected to supply an infinite number of values.
 * The concept of end is not supported, since the {@link #hasNext()} predicate will always return true.
 */
public class LongSupplierIterator extends PrimitiveIterators.LongIterator {

    private final LongSupplier supplier;

    public LongSupplierIterator(LongSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public long nextLong() {
        // Each call draws a fresh value from the supplier; nothing is buffered, so iteration never
        // ends on its own.
        return supplier.getAsLong();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
