/*
 * A JGit tree filter that keeps entries the working-tree iterator at one tree index does not mark
 * as ignored.
 */
package unnamed;

import org.eclipse.jgit.treewalk.filter.TreeFilter;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;

public class NotIgnoredFilter extends TreeFilter {
	private final int treeIndex;

	public NotIgnoredFilter(int nth) {
		treeIndex = nth;
	}

	@Override
	public String toString() {
		return "NotIgnored(" + treeIndex + ")";
	}

	@Override
	public boolean include(TreeWalk walker)
			throws MissingObjectException, IncorrectObjectTypeException, IOException {
		WorkingTreeIterator iterator = walker.getTree(treeIndex, WorkingTreeIterator.class);
		// When the tree at that index is not a WorkingTreeIterator, the entry is kept.
		return iterator == null || !iterator.isEntryIgnored();
	}

	@Override
	public TreeFilter clone() {
		// The only field is final, so one instance can be shared instead of copied.
		return this;
	}

	@Override
	public boolean shouldBeRecursive() {
		return false;
	}
}
