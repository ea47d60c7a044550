/*
 * Joins CacheKey2 with Glide's Transformation for T and declares a transform that maps a non-null
 * resource, a Context and target width and height to a non-null resource.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

public interface ResourceTransformation<T> extends CacheKey2, Transformation<T> {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
