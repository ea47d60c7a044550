package unnamed;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;

/**
 * Abstract source for reading objects.
 * <p>
 * Subclasses implement {@link #newReader()}, {@link #getInserter()} and
 * {@link #release()}.
 */
public abstract class ObjectSource {

    /**
     * Create a reader for reading objects from this source.
     *
     * @return newly allocated reader.
     */
    public abstract ObjectReader newReader();

    /**
     * Flush hook for subclasses.
     */
    public void flush() throws IOException {
        // Do nothing by default.
    }

    /**
     * @return an inserter that can be used to create objects in this source.
     */
    public abstract ObjectInserter getInserter();

    /**
     * @return the underlying source; this instance by default.
     */
    public ObjectSource unwrap() {
        return this;
    }

    /**
     * @return <code>true</code> by default.
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Release all resources held by this source.
     */
    public abstract void release();

    /**
     * Check if a specific object exists, using a short-lived reader.
     *
     * @param objectId
     *            identity of the object to test for existence of.
     * @return true if the reader reports the object as present.
     */

    public boolean hasObject(AnyObjectId objectId) throws IOException {

        try (ObjectReader or = newReader()) {
            return or.has(objectId);
        }

    }

    /**
     * Open an object with type hint -1, using a short-lived reader.
     */

    public ObjectLoader openObject(
            AnyObjectId objectId)
            throws IOException {

        return openObject(objectId, -1);

    }

    /**
     * Open an object with the given type hint, using a short-lived reader.
     */

    public ObjectLoader openObject(
            AnyObjectId objectId, int typeHint)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {

        try (ObjectReader or = newReader()) {
            return or.open(objectId, typeHint);
        }
    }
}
