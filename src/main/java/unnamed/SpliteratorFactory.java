/*
 * Supplies a shared, field-free factory that builds mapping spliterators on request.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

/**
 * {@code SpliteratorFactory} builds mapping Spliterators.
 */
public final class SpliteratorFactory implements SpliteratorSupport.Mapper.SplitFactory {
    public static final SpliteratorFactory INSTANCE = new SpliteratorFactory();

    @Override
    public final Spliterator newSpliterator(Spliterator first, Spliterator second, Function function, int characteristics, long estimatedSize) {
        // Both source spliterators, the function, characteristics and size estimate go straight to
        // a new MappingSpliterator, so each call yields a fresh object.
        return new SpliteratorSupport.MappingSpliterator<>(first, second, function, characteristics, estimatedSize);
    }

}
