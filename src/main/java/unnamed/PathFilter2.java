package unnamed;

import org.eclipse.jgit.internal.JGitText;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * A tree filter for a single path.
 */
public class PathFilter2 extends od2 {
    public final byte[] pathBytes;
    public final String path;

    private PathFilter2(final String path) {
        this.path = path;
        pathBytes = ByteConverter.encode(path);
    }

    @Override
    public od2 clone() {
        return this;
    }

    @Override
    public boolean 〇oOjxhbf() {
        return true;
    }

    @Override
    public boolean 〇Ooojxhbf(final TreeWalk walker)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {
        if (walker.O800〇008Ojxhbf())
            return true;
        return walker.〇o〇jxhbf(pathBytes, pathBytes.length);
    }

    /**
     * Create a filter for a single path.
     *
     * @param path the path to filter on. Must not be the empty string.
     * @return a new filter for the requested path.
     */
    public static PathFilter2 forPath(final String path) {
        if (path.length() == 0)
            throw new IllegalArgumentException(JGitText.get().emptyPathNotPermitted);
        return new PathFilter2(path);
    }
}
