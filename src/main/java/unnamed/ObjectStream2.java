/*
 * Abstract closeable base whose subclasses supply a key, a nullable reflog entry and a size, plus
 * an advance step that may throw IOException.
 */
package unnamed;

import org.eclipse.jgit.lib.ReflogEntry;
import java.io.IOException;

import org.eclipse.jgit.annotations.Nullable;

public abstract class ObjectStream2 implements AutoCloseable {
    public abstract String getKey();

    @Override
    public abstract void close();

    @Nullable
    public abstract ReflogEntry getEntry();

    public abstract long getSize();

    public abstract boolean advance() throws IOException;
}
