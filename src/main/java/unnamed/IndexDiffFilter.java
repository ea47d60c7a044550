package unnamed;

import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.dircache.DirCacheIterator;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;

/**
 * Tree filter that includes a path when its index entry and its working tree
 * entry may differ.
 * <p>
 * While walking it also collects ignored working tree paths that are absent
 * from the index, and working tree directories not found in any other tree.
 */
public class IndexDiffFilter extends TreeFilter {
	private final Set<String> indexedPaths = new HashSet<>();

	/** Stack used for tracking new directories found while walking. */
	private final LinkedList<String> dirStack = new LinkedList<>();

	/**
	 * Directories the walk has already left, keeping only the outermost ones.
	 */
	private final LinkedList<String> pendingDirs = new LinkedList<>();
	private final int indexTreeIndex;

	private final int workingTreeIndex;

	/**
	 * {@code true} if ignored working tree entries are not tracked as new
	 * directories and are only included when another tree has them
	 */
	private final boolean checkIgnored;

	/**
	 * Moves the directories that the walk has left from the stack to the
	 * pending list, dropping their subdirectories from it.
	 */
	private void updateDirStack(final String path) {
		String prevParent = null;
		while (
				!dirStack.isEmpty()
						&& !path.startsWith(dirStack.getFirst() + '/')) {
			prevParent = dirStack.removeFirst();
		}
		if (prevParent != null) {
			while (!pendingDirs.isEmpty() && pendingDirs.getLast()
					.startsWith(prevParent + '/')) {
				pendingDirs.removeLast();
			}
			pendingDirs.addLast(prevParent);
		}
	}

	private WorkingTreeIterator getWorkingTreeIterator(
			TreeWalk walk) {
		return walk
				.getTree(workingTreeIndex, WorkingTreeIterator.class);
	}

	/**
	 * @return paths of ignored working tree entries that are not in the
	 *         index, collected so far
	 */
	public Set<String> getIndexedPaths() {
		return indexedPaths;
	}

	@Override
	public boolean include(TreeWalk walk)
			throws MissingObjectException, IncorrectObjectTypeException, IOException {
		final int nTree = walk.getTreeCount();
		final int modeWt = walk.getRawMode(workingTreeIndex);
		final WorkingTreeIterator wtIt = getWorkingTreeIterator(walk);
		final String name = walk.getPathString();

		final DirCacheIterator indexIt = walk.getTree(indexTreeIndex,
				DirCacheIterator.class);
		if (indexIt != null) {
			final DirCacheEntry indexEntry = indexIt.getDirCacheEntry();
			if (indexEntry != null) {
				if (indexEntry.isAssumeValid())
					return false;
				if (indexEntry.getStage() != 0) {
					// entries with a non-zero stage are always included
					return true;
				}
			}
		}

		if (!walk.isPostChildren()) {
			// a working tree directory is assumed to be new until another
			// tree turns out to have a directory as well
			if (FileMode.TREE
					.equals(modeWt)) {
				if (!checkIgnored || !wtIt.isEntryIgnored()) {
					updateDirStack(name);
					dirStack.addFirst(name);
				}
			}

			for (int tree = 0; tree < nTree; tree++) {
				final int mode = walk.getRawMode(tree);
				if (tree == workingTreeIndex || mode == 0) {
					continue;
				}

				if (FileMode.TREE
						.equals(
								mode)) {
					// another tree has a directory here, so the stacked
					// directories are not new
					dirStack.clear();
					break;
				}
			}
		}

		if (modeWt == 0)
			return true;

		final int modeI = walk.getRawMode(indexTreeIndex);
		if (modeI == 0) {
			if (checkIgnored && wtIt.isEntryIgnored()) {
				indexedPaths.add(wtIt.getEntryPathString());
				// the working tree is ignored but is there anything else to
				// tell us this should be included?
				int nonIgnoredMode = 0;
				for (int tree = 0; tree < nTree; tree++) {
					if ((tree == indexTreeIndex) || (tree == workingTreeIndex))
						continue;
					final int mode = walk.getRawMode(tree);
					if (mode != 0) {
						nonIgnoredMode = mode;
						break;
					}
				}
				if (nonIgnoredMode == 0)
					// file does not appear anywhere else, totally ignored so
					// suppress it
					return false;
			}
			return true;
		}

		if (walk.isSubtree()) {
			return true;
		}

		/*
		 * Include the path if any other tree differs from the index in mode
		 * or object id.
		 */
		for (int i = 0; i < nTree; i++) {
			if (i == indexTreeIndex || i == workingTreeIndex)
				continue;
			if (walk.getRawMode(i) != modeI || !walk.idEqual(i,
					indexTreeIndex))
				return true;
		}

		return wtIt.isModified(indexIt == null ? null : indexIt.getDirCacheEntry(),
				true, walk.getObjectReader());
	}

	/**
	 * @return paths of the working tree directories found so far that are not
	 *         found in any other tree.
	 */
	public List<String> getDirectoryPaths() {
		LinkedList<String> subFills = new LinkedList<>(pendingDirs);
		if (!dirStack.isEmpty()) {
			String prev = dirStack.getLast();
			while (!subFills.isEmpty() && subFills.getLast().startsWith(prev))
				subFills.removeLast();
			subFills.addLast(prev);
		}

		return subFills;
	}

	/**
	 * Create a new filter and explicitly specify which trees correspond to the
	 * index and to the working tree.
	 *
	 * @param indexTreeIndex
	 *            defines which tree of the {@link TreeWalk} is the index tree;
	 * @param workingTreeIndex
	 *            defines which tree of the {@link TreeWalk} is the working
	 *            tree.
	 * @param checkIgnored
	 *            if {@code true} ignored working tree entries are not tracked
	 *            as new directories and are only included when another tree
	 *            has them
	 */
	public IndexDiffFilter(int indexTreeIndex, int workingTreeIndex,
			boolean checkIgnored) {
		this.indexTreeIndex = indexTreeIndex;
		this.workingTreeIndex = workingTreeIndex;
		this.checkIgnored = checkIgnored;
	}

	@Override
	public TreeFilter clone() {
		return this;
	}

	@Override
	public String toString() {
		return "INDEX_DIFF_FILTER"; //$NON-NLS-1$
	}

	@Override
	public boolean shouldBeRecursive() {
		return true;
	}

	/**
	 * Create a new filter and explicitly specify which trees correspond to the
	 * index and to the working tree.
	 *
	 * @param indexTreeIndex
	 *            defines which tree of the {@link TreeWalk} is the index tree;
	 * @param workingTreeIndex
	 *            defines which tree of the {@link TreeWalk} is the working
	 *            tree.
	 */
	public IndexDiffFilter(int indexTreeIndex, int workingTreeIndex) {
		this(indexTreeIndex, workingTreeIndex, true);
	}
}
