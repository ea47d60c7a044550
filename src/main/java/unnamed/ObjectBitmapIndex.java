/*
 * Abstract reader for an object bitmap index. Callers open it from a file or a stream, then look
 * up objects by key or by position and fetch their compressed bitmaps. Both entry points end in
 * fromStream, which builds an ObjectBitmapIndexImpl from the stream and the given PackIndex2.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

import org.eclipse.jgit.lib.ObjectId;

public abstract class ObjectBitmapIndex {
    public static final int DEFAULT_FLAG = 1;
    public byte[] indexBytes;

    public static ObjectBitmapIndex open(File file, PackIndex2 databaseKey,
                                        ProgressTracker progressMonitor)
            throws IOException {
        // Try-with-resources closes the stream whether parsing succeeds or fails. A read
        // IOException is rethrown with the file's absolute path in the message and the first
        // exception as its cause.
        try (IndexInputStream fd = new IndexInputStream(file)) {
            try {
                return ObjectBitmapIndex.fromStream(fd, databaseKey, progressMonitor);
            } catch (IOException ioe) {
                throw new IOException(MessageFormat.format(
                        JGitText.get().unreadablePackIndex,
                        file.getAbsolutePath()), ioe);
            }
        }
    }

    public static ObjectBitmapIndex fromStream(InputStream fd, PackIndex2 db,
                                       ProgressTracker progressMonitor)
            throws IOException {
        return new ObjectBitmapIndexImpl(fd, db, progressMonitor);
    }

    public abstract int getObjectCount();

    public abstract EWAHCompressedBitmap getBitmap(ObjectKey objectId);

    public abstract EWAHCompressedBitmap selectBitmap(EWAHCompressedBitmap last, int type);

    public abstract ObjectId getObjectId(int nthPosition) throws IllegalArgumentException;

    public abstract int findOffset(ObjectKey objId);

    public abstract int getEntryCount();
}
