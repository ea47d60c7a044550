package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Encoder;

/**
 * An {@link Encoder} for {@link Resource}s that also reports the {@link EncodeStrategy} to use.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    /**
     * The strategy may depend on the given options, so it can differ between calls.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
