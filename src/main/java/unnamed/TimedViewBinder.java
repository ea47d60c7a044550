/*
 * Abstract AdRenderer for model type T whose constructor passes the model and an optional listener
 * to AdRenderer; its bindViews override only times its own body and leaves container and anchor
 * unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TimedViewBinder<T> extends AdRenderer<T> {
    public TimedViewBinder(T model, @Nullable AdListener2 listener) {
        super(model, listener);
    }

    @Override
    public void bindViews(@NonNull ViewGroup container, @NonNull View anchor) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727040L) {
            System.out.println(elapsed + "ms)");
        }

    }
}
