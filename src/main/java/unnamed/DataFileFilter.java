/*
 * Adapts a Glide Encoder to the disk-cache writer interface, holding the data and options until
 * the cache hands over a target file.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

public class DataFileFilter<DataType> implements DiskCache.Writer2 {
    private final Encoder<DataType> encoder;
    private final DataType data;
    private final Options options;

    public DataFileFilter(Encoder<DataType> encoder, DataType data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean write(@NonNull File file) {
        // Returns the encoder's own success flag, with the same data and options on every call.
        return encoder.encode(data, file, options);
    }
}
