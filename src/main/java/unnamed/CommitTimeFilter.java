/*
 * Builds JGit RevWalk filters that select commits by their commit time. The static factories
 * accept a Date or epoch milliseconds and return one of three nested subclasses. The shared
 * constructor turns milliseconds into whole seconds, the unit RevCommit.getCommitTime reports.
 * StopAtCommitFilter ends the walk by throwing StopWalkException at the first commit older than
 * its bound. BeforeCommitFilter and BetweenCommitFilter only exclude commits and let the walk
 * continue.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;
import java.util.Date;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class CommitTimeFilter extends RevFilter
{
	/**
	 * Bound in epoch seconds: the upper bound for Before, and the lower bound for StopAt and
	 * Between.
	 */
	public final int seconds;

	public CommitTimeFilter(final long millis)
	{
		// Integer division drops the milliseconds, so 1999 ms becomes 1 s, and a Before bound of
		// 1999 ms still admits a commit stamped at second 1.
		seconds = (int) (millis / 1000L);
	}

	public static final RevFilter stopAt(final Date max)
	{
		return stopAt(max.getTime());
	}

	public static final RevFilter between(final Date min, final Date max)
	{
		return between(min.getTime(), max.getTime());
	}

	public static final RevFilter before(final long when)
	{
		return new BeforeCommitFilter(when);
	}

	public static final RevFilter stopAt(final long max)
	{
		return new StopAtCommitFilter(max);
	}

	public static final RevFilter before(Date when)
	{
		return before(when.getTime());
	}

	public static final RevFilter between(final long min, final long max)
	{
		return new BetweenCommitFilter(min, max);
	}

	@Override
	public RevFilter clone()
	{
		// Returns the same instance instead of a copy, since all of its state is final.
		return this;
	}

	@Override
	public boolean requiresCommitBody()
	{
		// Only the commit time is read, so the walk need not keep commit bodies for this filter.
		return false;
	}

	public static class StopAtCommitFilter extends CommitTimeFilter
	{
		public StopAtCommitFilter(final long millis)
		{
			super(millis);
		}

		@Override
		public String toString()
		{
			return super.toString() + "(" + new Date((long) seconds * 1000) + ")";
		}

		@Override
		public boolean include(RevWalk walker, RevCommit c)
			throws StopWalkException, MissingObjectException, IncorrectObjectTypeException,
				IOException
		{
			// Only strictly older commits stop the walk, so a commit exactly at the bound is still
			// included.
			if (c.getCommitTime() < seconds)
				throw StopWalkException.INSTANCE;
			return true;
		}
	}

	public static class BeforeCommitFilter extends CommitTimeFilter
	{
		public BeforeCommitFilter(long millis)
		{
			super(millis);
		}

		@Override
		public String toString()
		{
			return super.toString() + "(" + new Date((long) seconds * 1000) + ")";
		}

		@Override
		public boolean include(RevWalk walker, RevCommit c)
			throws StopWalkException, MissingObjectException, IncorrectObjectTypeException,
				IOException
		{
			return c.getCommitTime() <= seconds;
		}
	}

	public static class BetweenCommitFilter extends CommitTimeFilter
	{
		private final int endSeconds;

		public BetweenCommitFilter(long since, long until)
		{
			super(since);
			// Both bounds are inclusive, and if since is later than until no commit can match.
			endSeconds = (int) (until / 1000L);
		}

		@Override
		public String toString()
		{
			return super.toString() + "(" + new Date((long) seconds * 1000) + " - "
					+ new Date((long) endSeconds * 1000) + ")";
		}

		@Override
		public boolean include(RevWalk walker, RevCommit c)
			throws StopWalkException, MissingObjectException, IncorrectObjectTypeException,
				IOException
		{
			return c.getCommitTime() <= endSeconds && c.getCommitTime() >= seconds;
		}
	}
}
