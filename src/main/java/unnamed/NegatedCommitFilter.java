/*
 * Wraps one JGit RevFilter and inverts its per-commit answer, while clone, toString and
 * requiresCommitBody pass through to the wrapped filter.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/** Includes a commit if the constructor's filter does not include the commit. */
public class NegatedCommitFilter extends RevFilter {

    private final RevFilter filter;

    /**
     * Private, so instances come only from negate.
     */
    private NegatedCommitFilter(RevFilter filter) {
        this.filter = filter;
    }

    public static RevFilter negate(RevFilter filter) {
        return new NegatedCommitFilter(filter);
    }

    @Override
    public boolean include(RevWalk walker, RevCommit c)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        return !filter.include(walker, c);
    }

    @Override
    public RevFilter clone() {
        // Clones the wrapped filter too, so the copy shares no filter state with this one.
        return new NegatedCommitFilter(filter.clone());
    }

    @Override
    public String toString() {
        return "NOT " + filter.toString();
    }

    @Override
    public boolean requiresCommitBody() {
        // include only consults the wrapped filter, so the commit body is needed exactly when that
        // filter needs it.
        return filter.requiresCommitBody();
    }

        public RevFilter getWrapped() {
        return filter;
    }
}
