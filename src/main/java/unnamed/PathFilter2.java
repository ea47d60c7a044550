package unnamed;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import org.eclipse.jgit.internal.JGitText;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * A tree filter for a single path.
 */
public class PathFilter2 extends TreeFilter {
    public final byte[] pathBytes;
    public final String path;

    private PathFilter2(final String path) {
        this.path = path;
        pathBytes = Constants.encode(path);
    }

    @Override
    public TreeFilter clone() {
        return this;
    }

    @Override
    public boolean shouldBeRecursive() {
        return true;
    }

    @Override
    public boolean include(final TreeWalk walker)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {
        if (walker.isSubtree())
            return true;
        return walker.isPathSuffix(pathBytes, pathBytes.length);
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
