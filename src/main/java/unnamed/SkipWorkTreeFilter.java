package unnamed;

import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.dircache.DirCacheIterator;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Matches only entries which are not marked SKIP_WORKTREE.
 */
public class SkipWorkTreeFilter extends TreeFilter {
	private final int treeIndex;

	/**
	 * Create a new filter for a single tree of a walk.
	 *
	 * @param index
	 *            index of the tree to check against.
	 */
	public SkipWorkTreeFilter(final int index) {
		treeIndex = index;
	}

	@Override
	public TreeFilter clone() {
		return this;
	}

	@Override
	public boolean include(TreeWalk walker) {
		final DirCacheIterator entry = walker.getTree(treeIndex, DirCacheIterator.class);
		if (entry == null) {
			return true;
		}
		final DirCacheEntry indexEntry = entry.getDirCacheEntry();
		return indexEntry == null || !indexEntry.isSkipWorkTree();
	}

	@Override
	public boolean shouldBeRecursive() {
		return false;
	}

	@Override
	public String toString() {
		return "SkipWorkTree(" + treeIndex + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
