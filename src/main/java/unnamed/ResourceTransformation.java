package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ResourceTransformation<T> extends CacheKey2 {
    /**
     * Must not return null. Receives the target output dimensions.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
