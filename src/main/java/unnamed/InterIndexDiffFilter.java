/*
 * Tree filter that keeps a path when any tree after the first differs from tree 0 in raw mode or
 * object id, with assume-valid index entries treated specially. It holds no state, so one shared
 * instance serves all walks.
 */
package unnamed;

import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.dircache.DirCacheIterator;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import org.eclipse.jgit.treewalk.TreeWalk;

public final class InterIndexDiffFilter extends TreeFilter {

  private static final int ZERO_INDEX = 0;

  public static final TreeFilter INSTANCE = new InterIndexDiffFilter();

  @Override
  public boolean include(TreeWalk walker) {
    final int numOfTrees = walker.getTreeCount();
    // A walk over a single tree has nothing to compare, so every path passes.
    if (numOfTrees == 1) {
      return true;
    }
    final int mode0 = walker.getRawMode(ZERO_INDEX);
    for (int i = 1; i < numOfTrees; i++) {
      final DirCacheIterator e0 = walker.getTree(ZERO_INDEX, DirCacheIterator.class);
      final DirCacheIterator ei = walker.getTree(i, DirCacheIterator.class);
      final DirCacheEntry emd0, emdi;
      // The assume-valid checks apply only when both trees are index iterators positioned on an
      // entry; otherwise only mode and id decide.
      if (e0 != null && ei != null &&
          (emd0 = e0.getDirCacheEntry()) != null &&
          (emdi = ei.getDirCacheEntry()) != null) {
        if (emd0.isAssumeValid() != emdi.isAssumeValid()) {
          // the assume-valid flags differ in the two indexes
          return true;
        }
        if (emd0.isAssumeValid()) {
          // assume-valid entries are not compared further
          return false;
        }
      }
      final int modei = walker.getRawMode(i);
      if (modei != mode0 || !walker.idEqual(i, ZERO_INDEX)) {
        // Consider FileMode as well as the object id.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean shouldBeRecursive() {
    return false;
  }

  @Override
  public TreeFilter clone() {
    // No state is held, so clone can return this.
    return this;
  }

  @Override
  public String toString() {
    return "INTERINDEX_DIFF"; //$NON-NLS-1$
  }
}
