/*
 * Wraps a JGit tree filter and inverts its per-entry decision, while keeping the wrapped filter's
 * recursion setting.
 */
package unnamed;

import org.eclipse.jgit.treewalk.filter.TreeFilter;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

public class NegatedTreeFilter extends TreeFilter {
	/**
	 * Inverts another filter.
	 *
	 * @param filter
	 *            filter to invert the include of.
	 * @return a filter that does the reverse of <code>filter</code>.
	 */
	public static TreeFilter wrap(final TreeFilter filter) {
		return new NegatedTreeFilter(filter);
	}

	private final TreeFilter inner;

	private NegatedTreeFilter(final TreeFilter filter) {
		inner = filter;
	}

	@Override
    public boolean include(TreeWalk walk) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		// True only when the inverted match is 0, which is when the inner filter returned 1.
		return matchFilter(walk) == 0;
	}

	@Override
    public int matchFilter(TreeWalk walk) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		// Swaps 0 and 1; any other result becomes -1.
		switch (inner.matchFilter(walk)) {
		case 0:
			return 1;
		case 1:
			return 0;
		default:
			return -1;
		}
	}

	@Override
	public boolean shouldBeRecursive() {
		return inner.shouldBeRecursive();
	}

	@Override
	public TreeFilter negate() {
		// Negating again unwraps to the original filter instead of stacking a second wrapper.
		return inner;
	}

	@Override
	public TreeFilter clone() {
		final TreeFilter n = inner.clone();
		// A stateless inner filter can return itself from clone, so this wrapper is reused;
		// otherwise the new copy is wrapped so the clones share no inner state.
		return n == inner ? this : new NegatedTreeFilter(n);
	}

	@Override
	public String toString() {
		return "NOT " + inner.toString();
	}
}
