package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Filter to limit output to the first N matching commits.
 * <p/>
 * If the configured limit N is 0, the walk stops at the first commit.
 */
public class MaxCountRevFilter extends RevFilter {

	private int count;

	private int limit;

	private MaxCountRevFilter(final int max) {
		count = 0;
		limit = max;
	}

	/**
	 * Create a new filter.
	 * 
	 * @param max
	 *            Max number of commits to return
	 * @return a new MaxCount filter
	 */
	public static RevFilter create(final int max) {
		if (max < 0) throw new IllegalArgumentException(
                JGitText.get().maxCountMustBeNonNegative);
		return new MaxCountRevFilter(max);
	}

	@Override
	public RevFilter clone() {
		return new MaxCountRevFilter(limit);
	}

	@Override
	public boolean include(final RevWalk walker,
			final RevCommit cmit) throws StopWalkException,
			MissingObjectException, IncorrectObjectTypeException, IOException {
		if (++count > limit) throw StopWalkException.INSTANCE;
		return true;
	}
}
