/*
 * Hands out one shared Runnable whose run() does nothing; the private constructor blocks
 * instances.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

@Beta
@GwtCompatible
public final class EmptyRunnables {

    private static final Runnable emptyRunnable = new Runnable() {
        @Override public void run() {}
    };

    private EmptyRunnables() {}

    public static Runnable getEmptyRunnable() {
        return emptyRunnable;
    }
}
