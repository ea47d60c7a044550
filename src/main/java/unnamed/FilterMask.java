package unnamed;

import org.eclipse.jgit.treewalk.filter.TreeFilter;
import org.eclipse.jgit.internal.JGitText;
import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Holds an ordered list of filters and computes, for the current path of a
 * walk, a bitmask of the filters that match it.
 */
public class FilterMask {
	private final TreeFilter[] filters;

	public FilterMask(TreeFilter[] filters) {
		if (filters.length > Integer.SIZE) {
			throw new IllegalArgumentException(MessageFormat.format(
					JGitText.get().treeFilterMarkerTooManyFilters,
					Integer.valueOf(Integer.SIZE), Integer.valueOf(filters.length)));
		}
		this.filters = new TreeFilter[filters.length];
		System.arraycopy(filters, 0, this.filters, 0, filters.length);
	}

	/**
	 * Recalculates the bit mask based on the current path.
	 *
	 * @return a new bitmask, with each bit corresponding to a filter with the
	 *         same index; a true bit indicates a match, a false bit indicates no
	 *         match (the path should be filtered out)
	 */
	public int computeMask(TreeWalk walk) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		int mask = 0;
		for (int i = 0; i < filters.length; i++) {
			TreeFilter filter = filters[i];
			if (filter != null) {
				try {
					if (filter.include(walk))
						mask |= 1 << i;
				} catch (StopWalkException e) {
					// a filter that stops the walk is not asked again
					filters[i] = null;
				}
			}
		}
		return mask;
	}
}
