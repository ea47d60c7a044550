/*
 * Combines two Long values by passing them to CacheConfigurer.INSTANCE.merge, then returns the
 * current one; non-Long arguments throw ClassCastException.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class LongReducer implements BinaryOperator {
    public static final LongReducer INSTANCE = new LongReducer();

    @Override
    public final Object apply(Object previous, Object current) {
        CacheConfigurer.INSTANCE.merge((Long) previous, (Long) current);
        return current;
    }

}
