/*
 * Builds the commit generator chain for a RevWalk on the first nextCommit call, installs it as
 * walker.generator and returns its first commit, so later calls go straight to the chain. The
 * chain starts from CommitWalker2 when the commit filter is RevFilter.ALL. Otherwise it starts
 * from a DepthCommitWalker or SortedGenerator fed by a CommitQueue2, and is then wrapped according
 * to the walk's sort flags and the flags each stage reports.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.DepthWalk;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;

public class CommitGenerator extends RevWalkBase {
  private final RevWalk walk;

  public CommitGenerator(RevWalk walker) {
    super(walker.isAllowRewrite());
    walk = walker;
  }

  @Override
  public RevCommit nextCommit()
      throws MissingObjectException, IncorrectObjectTypeException, IOException {
    RevWalk walker = this.walk;
    RevFilter commitFilter = walker.getCommitFilter();
    TreeFilter treeFilter = walker.getTreeFilter();
    // Read before the ALL branch resets walker.commitFormatter to DEFAULT, so baseWalker.walk
    // still receives the caller's formatter.
    final CommitFormatter formatter = walk.commitFormatter;

    if (commitFilter == RevFilter.ALL) {
      if (treeFilter != TreeFilter.ALL) {
        throw new IllegalStateException(
            MessageFormat.format(JGitText.get().cannotCombineTreeFilterWithRevFilter, treeFilter, commitFilter));
      }
      if (walker.isAllowRewrite()) {
        throw new IllegalStateException(SettingsStore2.getInstance().rewriteNotSupported);
      }

      CommitWalker2 baseWalker = new CommitWalker2(walker);
      walker.generator = baseWalker;
      walker.commitFormatter = CommitFormatter.DEFAULT;
      baseWalker.walk(formatter);
      return baseWalker.nextCommit();
    }

    // boundary ends true only when hasFlag4 holds and either BOUNDARY sorting is on or the walk is
    // a ProcessWalk.
    final boolean hasFlag4 = formatter.hasFlag(4);
    boolean boundary = walker.hasSort(RevSort.BOUNDARY);
    if (!boundary && walk instanceof ProcessWalk) {
      boundary = true;
    }
    if (!boundary || !hasFlag4) {
      boundary = false;
    }

    CommitQueue2 pending;
    if (formatter instanceof CommitQueue2) {
      pending = (CommitQueue2) formatter;
    } else {
      pending = new CommitQueue2(formatter);
    }

    int skip = 0;
    if (treeFilter != TreeFilter.ALL) {
      int prefetchFlags = 0;
      if (walker.hasPathFilter()) {
        // With a path filter, SortedGenerator gets skip 6 and TypeFilter gets prefetch flags 8;
        // without one, both stay 0.
        skip = 6;
        prefetchFlags = 8;
      }

      commitFilter = CombinedRevFilter.and(new TypeFilter(walker, treeFilter, prefetchFlags), commitFilter);
    }

    walk.commitFormatter = formatter;
    RevWalkBase gen;
    if (walk instanceof DepthWalk) {
      DepthWalk depthWalk = (DepthWalk) walk;
      gen = new DepthCommitWalker(depthWalk, pending);
    } else {
      gen = new SortedGenerator(walker, pending, commitFilter, skip);
      if (walk.hasSort(RevSort.BOUNDARY)) {
        ((SortedGenerator) gen).boundaryEnabled = false;
      }
    }
    if ((gen.getFlags() & 4) != 0) {
      CommitFlagQueue flagQueue = new CommitFlagQueue(gen);
      gen = new ReaderGenerator(flagQueue);
    }

    // This check runs after the base generator is built but before it is installed, so the throw
    // leaves walker.generator as it was.
    if (walk.hasSort(RevSort.TOPO) && walk.hasSort(RevSort.TOPO_KEEP_BRANCH_TOGETHER)) {
      throw new IllegalStateException(JGitText.get().cannotCombineTopoSortWithTopoKeepBranchTogetherSort);
    }
    // Wrappers nest outward in order. For example, take TOPO plus REVERSE with a base that reports
    // neither bit 4 nor bit 8, no boundary and hasFlag4 false: the result is
    // ReverseGenerator(ReverseCommitWalker(SortedGenerator)).
    if (walk.hasSort(RevSort.TOPO) && (gen.getFlags() & 8) == 0) {
      gen = new ReverseCommitWalker(gen);
    } else if (walk.hasSort(RevSort.TOPO_KEEP_BRANCH_TOGETHER) && (gen.getFlags() & 8) == 0) {
      gen = new TopoSortWalk(gen);
    }
    if (walk.hasSort(RevSort.REVERSE)) {
      gen = new ReverseGenerator(gen);
    }

    if (boundary) {
      gen = new LimitGenerator(walker, gen);
    } else if (hasFlag4) {
      if (pending.getFilter() != null) {
        gen = new ParentFilter(gen);
      }
      gen = new SkipFlaggedRevWalk(gen);
    }
    walker.generator = gen;
    return gen.nextCommit();
  }

  /**
   * Reports no flags, so no flag bit is set for this stage.
   */
  @Override
  public int getFlags() {
    return 0;
  }
}
