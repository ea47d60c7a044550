/*
 * Adapts a Glide Downsampler to the ResourceDecoder contract for ByteBuffer sources, forwarding
 * both the support check and the decode call to it.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/**
 * Decodes a {@link Bitmap} from a {@link ByteBuffer} by delegating to a {@link BitmapDecoder}.
 */
public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    private final Downsampler decoder;

    public ByteBufferBitmapDecoder(Downsampler decoder) {
        this.decoder = decoder;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options)
            throws IOException {
        // The requested width, height and options pass through unchanged, and any IOException from
        // the downsampler propagates to the caller.
        return decoder.decode(source, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
        // The options are not consulted; support depends only on the downsampler's check of the
        // buffer itself.
        return decoder.handles(source);
    }

}
