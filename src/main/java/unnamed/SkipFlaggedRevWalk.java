package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Wraps another RevWalkBase, sharing its reader, and passes on only the commits whose flag bit 4
 * is clear.
 */
public final class SkipFlaggedRevWalk extends RevWalkBase {
    private final RevWalkBase source;

    public SkipFlaggedRevWalk(RevWalkBase rw) {
        super(rw.reader);
        source = rw;
    }

    @Override
    public RevCommit next() throws MissingObjectException,
            IncorrectObjectTypeException, IOException {
        // Loops past flagged commits until one is clear or the source returns null at the end.
        for (; ; ) {
            final RevCommit c = source.next();
            if (c == null) {
                return null;
            }
            if ((c.flags & 4) == 0) {
                return c;
            }
        }
    }

    @Override
    public int count() {
        // Delegated unchanged to the source walk.
        return source.count();
    }
}
