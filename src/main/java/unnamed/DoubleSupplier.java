/*
 * Defines a supplier of a primitive double. Fallbacks wraps a ThrowingDoubleSupplier so that any
 * Throwable it raises turns into a fixed fallback value.
 */
package unnamed;

public interface DoubleSupplier
{
    double get();

    public class Fallbacks
    {
        private Fallbacks()
        {
            super();
        }

        public static DoubleSupplier of(ThrowingDoubleSupplier<Throwable> throwingDoubleSupplier)
        {
            // Failures read as 0.0, the same as a real zero result.
            return withFallback(throwingDoubleSupplier, 0.0);
        }

        public static DoubleSupplier withFallback(
                final ThrowingDoubleSupplier<Throwable> throwingDoubleSupplier,
                final double fallback)
        {
            final DoubleSupplier found = new DoubleSupplier()
            {
                @Override
                public double get()
                {
                    // The wrapped supplier is called afresh on every get, with no caching; Errors
                    // are caught too, because the catch is on Throwable.
                    try
                    {
                        return throwingDoubleSupplier.getDouble();
                    }
                    catch (Throwable ignored)
                    {
                        return fallback;
                    }
                }
            };
            return found;
        }
    }
}
