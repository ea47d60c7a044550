/*
 * Asks a list of image header parsers, in order, for an image's type or EXIF-style orientation,
 * reading from a stream, a ByteBuffer or a rewindable file descriptor. Each public method wraps
 * its source in a callback that hands one parser the data and restores the read position
 * afterwards. applyParsers or applyParsersForType then runs that callback for each parser until
 * one gives a real answer. A null source short-circuits to UNKNOWN or -1 without consulting any
 * parser.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ImageHeaderParserUtils {
    /**
     * 5 MiB (5 * 1024 * 1024); the stream methods pass the same value as a literal to mark.
     */
    private static final int MAX_MARK_LIMIT = 5242880;

    private ImageHeaderParserUtils() {
    }

    /**
     * Lets applyParsersForType drive the parsers while each caller decides how to feed the data
     * and rewind it afterwards.
     */
    public interface ParserTypeCallback {
        ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * The int counterpart, where -1 means the parser found no orientation.
     */
    public interface ParserIntCallback {
        int parse(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    @RequiresApi(21)
    public static int getOrientationFromRewinder(@NonNull final List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool arrayPool) throws IOException {
        return applyParsers(list, new ParserIntCallback() {
            @Override
            public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                int orientation;
                try {
                    // Each parser gets a fresh buffered stream over the descriptor rewound to its
                    // start, with its buffer borrowed from arrayPool.
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.getOrientation(stream, arrayPool);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                // The pooled buffer is returned and the descriptor rewound, so the next parser or
                // a later caller reads from offset 0.
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType getTypeFromStream(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Streams without mark support are wrapped so that reset can return to the header for
        // every parser.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // A single mark before any parser reads; per the InputStream contract, reset may fail if a
        // parser reads past this limit.
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        return applyParsersForType(list, new ParserTypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(inputStream2);
                } finally {
                    // The reset runs in finally, so the next parser sees the header from its first
                    // byte even after this one throws.
                    inputStream2.reset();
                }
            }
        });
    }

    public static int getOrientationFromBuffer(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer, @NonNull final ArrayPool arrayPool) throws IOException {
        // -1 is the same "unknown" value that applyParsers returns when no parser matches.
        if (byteBuffer == null) {
            return -1;
        }
        return applyParsers(list, new ParserIntCallback() {
            @Override
            public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, arrayPool);
                } finally {
                    // The buffer is rewound after every parser, whether or not it succeeded, so
                    // the next parser starts at the beginning.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType getTypeFromBuffer(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return applyParsersForType(list, new ParserTypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    public static int getOrientationFromStream(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        return applyParsers(list, new ParserIntCallback() {
            @Override
            public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(inputStream2, arrayPool);
                } finally {
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * The first parser that returns something other than -1 wins and later parsers never run. For
     * example, with results -1 then 6, the answer is 6 and a third parser is never called. An
     * empty list returns -1.
     */
    private static int applyParsers(@NonNull List<ImageHeaderParser> list, ParserIntCallback parserIntCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = parserIntCallback.parse(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Follows the same open, release and rewind pattern as getOrientationFromRewinder, but asks
     * each parser for the image type.
     */
    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType getTypeFromRewinder(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool arrayPool) throws IOException {
        return applyParsersForType(list, new ParserTypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                ImageHeaderParser.ImageType imageType;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    imageType = imageHeaderParser.getType(stream);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    // The rewind on failure keeps the descriptor usable for the caller after the
                    // exception propagates.
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return imageType;
            }
        });
    }

    /**
     * The first parser that returns something other than UNKNOWN decides the result. If every
     * parser says UNKNOWN, or the list is empty, the result is UNKNOWN.
     */
    @NonNull
    private static ImageHeaderParser.ImageType applyParsersForType(@NonNull List<ImageHeaderParser> list, ParserTypeCallback parserTypeCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType imageType = parserTypeCallback.parse(list.get(i));
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
