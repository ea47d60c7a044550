/*
 * Works as a RevWalk filter that gathers reachable objects into a shared BitmapBuilder. A commit
 * already in marks is excluded. A commit with a stored bitmap has that bitmap ORed in and is
 * excluded. Any other commit is added by itself and included. For excluded commits the parents are
 * flagged SEEN, so the walk does not queue history that marks already covers.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.BitmapIndex.Bitmap;
import org.eclipse.jgit.lib.BitmapIndex.BitmapBuilder;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevCommit;

public class CommitFilter2 extends RevFilter {
    private final BitmapBuilder marks;

    public CommitFilter2(BitmapBuilder marks) {
        this.marks = marks;
    }

    @Override
    public final RevFilter clone() {
        // The filter owns mutable shared state, and clone always throws, so it cannot be copied.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean include(RevWalk walker, RevCommit c) {
        if (!marks.contains(c)) {
            Bitmap ms = marks.getBitmapIndex().getBitmap(c);
            if (ms == null) {
                // No previous mark: record the commit and include it.
                marks.addObject(c, Constants.OBJ_COMMIT);
                return true;
            }

            marks.or(ms);
        }

        // Reached when c's history is already in marks, either from before or from the OR just
        // done.
        for (RevCommit p : c.getParents())
            p.add(RevFlag.SEEN);
        return false;
    }

    @Override
    public final boolean requiresCommitBody() {
        return false;
    }
}
