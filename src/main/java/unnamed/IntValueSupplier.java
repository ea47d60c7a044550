/*
 * Wraps a ThrowingIntSupplier as a plain IntValueSupplier whose getAsInt returns a fallback
 * instead of throwing.
 */
package unnamed;

public interface IntValueSupplier {
    int getAsInt();

    class SafeIntSuppliers {

        private SafeIntSuppliers() {}

        public static IntValueSupplier of(ThrowingIntSupplier<Throwable> supplier) {
            return ofDefault(supplier, 0);
        }

        public static IntValueSupplier ofDefault(ThrowingIntSupplier<Throwable> supplier, int defaultValue) {
            return new IntValueSupplier() {
                @Override
                public int getAsInt() {
                    try {
                        return supplier.getAsInt();
                    } catch (Throwable e) {
                        // Any Throwable, Errors included, ends here, so the caller gets
                        // defaultValue and the cause is lost.
                        return defaultValue;
                    }
                }
            };
        }
    }
}
