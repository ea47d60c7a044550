package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/** Includes a commit if the constructor's filter does not include the commit. */
public class NegatedCommitFilter extends CommitFilter {

    private final CommitFilter filter;

    private NegatedCommitFilter(CommitFilter filter) {
        this.filter = filter;
    }

    public static CommitFilter negate(CommitFilter filter) {
        return new NegatedCommitFilter(filter);
    }

    @Override
    public boolean include(CommitWalker walker, RevCommit c)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        return !filter.include(walker, c);
    }

    @Override
    public CommitFilter clone() {
        return new NegatedCommitFilter(filter.clone());
    }

    @Override
    public String toString() {
        return "NOT " + filter.toString();
    }

    @Override
    public boolean requiresCommitBody() {
        return filter.requiresCommitBody();
    }

    @Override
    public CommitFilter getWrapped() {
        return filter;
    }
}
