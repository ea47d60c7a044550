/*
 * Chooses Glide transitions for drawables by data source. Memory-cache loads get no transition,
 * and every other load shares one CrossFadeTransition built lazily from the stored duration and
 * flag. The nested Builder collects those two values, with a default duration, before constructing
 * the factory.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * A factory class that produces a {@link CrossFadeTransition} with a fixed duration.
 */
public class DrawableTransitionFactory implements TransitionFactory<Drawable> {

    /**
     * This is null until the first non-memory-cache build, then reused by later calls.
     */
    private CrossFadeTransition transition;
    private final int duration;
    private final boolean crossFadeEnabled;
    
    public DrawableTransitionFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    private Transition<Drawable> getCrossFadeTransition() {
        if (transition == null) {
            transition = new CrossFadeTransition(duration, crossFadeEnabled);
        }
        return transition;
    }

    @Override
    public Transition<Drawable> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Only the data source matters here; isFirstResource is ignored.
        return dataSource == DataSource.MEMORY_CACHE
                ? NoTransition.getNoTransition()
                : getCrossFadeTransition();
    }

    public static class Builder {
        /**
         * The no-argument Builder constructor uses this 300 ms duration.
         */
        private static final int DEFAULT_DURATION_MS = 300;
        private final int duration;
        /**
         * This stays false unless setCrossFadeEnabled is called before build.
         */
        private boolean crossFadeEnabled;

        public Builder() {
            this(DEFAULT_DURATION_MS);
        }

        public Builder(int durationMs) {
            duration = durationMs;
        }

        public DrawableTransitionFactory build() {
            return new DrawableTransitionFactory(duration, crossFadeEnabled);
        }

        public Builder setCrossFadeEnabled(boolean isCrossFadeEnabled) {
            crossFadeEnabled = isCrossFadeEnabled;
            return this;
        }
    }

}
