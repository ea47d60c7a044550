package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

public class NegatedTreeFilter extends EntryFilter {
	/**
	 * Inverts another filter.
	 *
	 * @param filter
	 *            filter to invert the include of.
	 * @return a filter that does the reverse of <code>filter</code>.
	 */
	public static EntryFilter wrap(final EntryFilter filter) {
		return new NegatedTreeFilter(filter);
	}

	private final EntryFilter inner;

	private NegatedTreeFilter(final EntryFilter filter) {
		inner = filter;
	}

	@Override
    public boolean includes(TreeWalk walk) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		return matchEntry(walk) == 0;
	}

	@Override
    public int matchEntry(TreeWalk walk) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		// Swaps 0 and 1; any other result becomes -1.
		switch (inner.matchEntry(walk)) {
		case 0:
			return 1;
		case 1:
			return 0;
		default:
			return -1;
		}
	}

	@Override
	public boolean isRecursive() {
		return inner.isRecursive();
	}

	@Override
	public EntryFilter inverse() {
		return inner;
	}

	@Override
	public EntryFilter clone() {
		final EntryFilter n = inner.clone();
		return n == inner ? this : new NegatedTreeFilter(n);
	}

	@Override
	public String toString() {
		return "NOT " + inner.toString();
	}
}
