package unnamed;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.BitmapIndex.Bitmap;
import org.eclipse.jgit.lib.BitmapIndex.BitmapBuilder;
import org.eclipse.jgit.lib.BitmapIndex;
import org.eclipse.jgit.revwalk.ReachabilityChecker;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;

/**
 * Checks whether every commit in a collection is reachable from a stream of target commits by
 * using the repository's bitmap index. areAllReachable walks back from one target at a time in
 * topological order through the nested BitmapRevFilter, which gathers everything reached into a
 * single bitmap builder. After each commit the walk yields, start commits found in that bitmap are
 * dropped, and the call returns as soon as none are left. The walk is reset between targets, but
 * the same filter instance and its growing bitmap serve every target within one call.
 */
public class BitmapReachabilityChecker implements ReachabilityChecker {
    private final RevWalk repository;

    /**
     * Fails with an AssertionError when the reader has no bitmap index, so areAllReachable can
     * rely on the index being non-null.
     */
    public BitmapReachabilityChecker(RevWalk repository) throws IOException {
        this.repository = repository;
        if (repository.getObjectReader().getBitmapIndex() == null) {
            throw new AssertionError(
                    "Trying to use bitmapped reachability check on a repository without bitmaps");
        }
    }

    @Override
    public Optional<RevCommit> areAllReachable(final Collection<RevCommit> from,
                                             final Stream<RevCommit> to)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        // A copy, so the removals below never touch the caller's collection.
        List<RevCommit> fromList = new ArrayList<>(from);
        // Clears flags and pending starts left by earlier walks before the topological sort and
        // the filter are set.
        repository.reset();
        repository.sort(RevSort.TOPO);

        BitmapIndex bitmapIndex = repository.getObjectReader().getBitmapIndex();
        BitmapRevFilter filter = new BitmapRevFilter(bitmapIndex);
        repository.setRevFilter(filter);
        // For example, with from {A, B}: if the first target's walk puts A in the bitmap, A is
        // removed and B is checked again against the walks of later targets.
        Iterator<RevCommit> toIterator = to.iterator();
        while (toIterator.hasNext()) {
            RevCommit toCommit = toIterator.next();
            repository.markStart(toCommit);
            while (repository.next() != null) {
                // Checked after each commit the walk yields, so the method can return before the
                // walk is finished.
                fromList.removeIf(filter::isInBitmap);
                if (fromList.isEmpty()) {
                    return Optional.empty();
                }
            }
            // Resets the walk before the next target is marked, while the filter keeps what it has
            // already reached.
            repository.reset();
        }
        // Returns the first remaining commit, in the original order of from, as one that is not
        // reachable.
        return Optional.of(fromList.get(0));
    }

    public static class BitmapRevFilter extends RevFilter {
        private final BitmapIndex bitmapIndex;

        /**
         * Union of all objects reached so far; it grows across targets and is never cleared.
         */
        private final BitmapBuilder bitmap;

        public BitmapRevFilter(BitmapIndex bitmapIndex) {
            this.bitmapIndex = bitmapIndex;
            this.bitmap = bitmapIndex.newBitmapBuilder();
        }

        /**
         * Flags each parent SEEN so the walk does not queue it, pruning history that the bitmap
         * already covers.
         */
        private static final void markParentsSeen(RevCommit c) {
            RevCommit[] parents = c.getParents();
            for (RevCommit p : parents) {
                p.add(RevFlag.SEEN);
            }
        }

        @Override
        public final RevFilter clone() {
            // Cloning is refused, so the walk has to use this exact instance, whose bitmap
            // areAllReachable reads directly.
            throw new UnsupportedOperationException();
        }

        public boolean isInBitmap(RevCommit c) {
            return bitmap.contains(c);
        }

        @Override
        public final boolean include(RevWalk walker, RevCommit c) {
            // Check if we already have the bitmap
            if (bitmap.contains(c)) {
                // A commit that is already covered is hidden from the walk (false) and its parents
                // are pruned.
                markParentsSeen(c);
                return false;
            }
            // Then check if there is already one cached
            Bitmap markState = bitmapIndex.getBitmap(c);
            if (markState != null) {
                // A stored bitmap covers the commit's whole history, so merging it in lets the
                // walk stop at this commit.
                bitmap.or(markState);
                markParentsSeen(c);
                return true;
            }
            // Otherwise create the new bitmap mark state
            bitmap.addObject(c, Constants.OBJ_COMMIT);
            // Only this commit is added, and its parents are still walked normally to fill in the
            // rest.
            return true;
        }

        @Override
        public final boolean requiresCommitBody() {
            // Only ids and parent links are used, so the walk need not parse commit bodies.
            return false;
        }
    }
}
