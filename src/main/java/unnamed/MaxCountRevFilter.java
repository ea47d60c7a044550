package unnamed;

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
public class MaxCountRevFilter extends CommitFilter {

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
	public static CommitFilter create(final int max) {
		if (max < 0) throw new IllegalArgumentException(
                SettingsStore2.getInstance().negativeMaxCount);
		return new MaxCountRevFilter(max);
	}

	@Override
	public CommitFilter clone() {
		return new MaxCountRevFilter(limit);
	}

	@Override
	public boolean include(final CommitWalker walker,
			final RevCommit cmit) throws StopWalkException,
			MissingObjectException, IncorrectObjectTypeException, IOException {
		if (++count > limit) throw StopWalkException.INSTANCE;
		return true;
	}
}
