package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevCommit;

public class CommitFilter2 extends RevFilter {
    private final BitmapFilter marks;

    public CommitFilter2(BitmapFilter marks) {
        this.marks = marks;
    }

    @Override
    public final RevFilter clone() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean include(RevWalk walker, RevCommit c) {
        if (!marks.contains(c)) {
            MarkState ms = marks.getMarkMap().find(c);
            if (ms == null) {
                // No previous mark: record the commit and include it.
                marks.markCommit(c, 1);
                return true;
            }

            marks.addMark(ms);
        }

        for (RevCommit p : c.getParents())
            p.add(CommitFlags.MARKED);
        return false;
    }

    @Override
    public final boolean requiresCommitBody() {
        return false;
    }
}
