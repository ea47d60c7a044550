package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;

/** Decides whether a commit is included. */
public abstract class CommitFilter3 {
	/** A filter which selects all commits. */
	public static final CommitFilter3 ACCEPT_ALL = new CommitFilter3.AcceptAllFilter();

	/**
	 * Determine if the commit should be included.
	 *
	 * @param walker
	 *            the walker requesting the decision.
	 * @param cmit
	 *            the commit to be checked.
	 * @return true if the commit is included.
	 */
	public abstract boolean include(RevWalk walker, RevCommit cmit)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException;

	public static final class AcceptAllFilter extends CommitFilter3 {
		private AcceptAllFilter() {
		}

		@Override
		public boolean include(RevWalk walker, RevCommit cmit) {
			return true;
		}
	}
}
