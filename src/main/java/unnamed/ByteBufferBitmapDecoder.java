package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a {@link Bitmap} from a {@link ByteBuffer} by delegating to a {@link BitmapDecoder}.
 */
public class ByteBufferBitmapDecoder implements ImageDecoder<ByteBuffer, Bitmap> {
    /**
     * Every decode and handles call is forwarded to this decoder.
     */
    private final BitmapDecoder decoder;

    public ByteBufferBitmapDecoder(BitmapDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options)
            throws IOException {
        return decoder.decodeBitmap(source, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
        // Only the buffer decides whether this decoder applies; options play no part.
        return decoder.handlesBuffer(source);
    }

}
