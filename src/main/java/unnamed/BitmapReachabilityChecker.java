package unnamed;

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

public class BitmapReachabilityChecker implements e52 {
    private final RevWalk repository;

    public BitmapReachabilityChecker(RevWalk repository) throws IOException {
        this.repository = repository;
        if (repository.getRepository().getBitmapIndex() == null) {
            throw new AssertionError(
                    "Trying to use bitmapped reachability check on a repository without bitmaps");
        }
    }

    @Override
    public Optional<RevCommit> findReachable(final Collection<RevCommit> from,
                                             final Stream<RevCommit> to)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        List<RevCommit> fromList = new ArrayList<>(from);
        repository.reset();
        repository.sort(RevSort.TOPO);

        BitmapIndexProvider bitmapIndex = repository.getRepository().getBitmapIndex();
        BitmapRevFilter filter = new BitmapRevFilter(bitmapIndex);
        repository.setRevFilter(filter);
        Iterator<RevCommit> toIterator = to.iterator();
        while (toIterator.hasNext()) {
            RevCommit toCommit = toIterator.next();
            repository.markStart(toCommit);
            while (repository.next() != null) {
                fromList.removeIf(filter::isInBitmap);
                if (fromList.isEmpty()) {
                    return Optional.empty();
                }
            }
            repository.reset();
        }
        return Optional.of(fromList.get(0));
    }

    public static class BitmapRevFilter extends RevFilter {
        private final BitmapIndexProvider bitmapIndex;

        private final BitmapIndexProvider.BitmapFilter bitmap;

        public BitmapRevFilter(BitmapIndexProvider bitmapIndex) {
            this.bitmapIndex = bitmapIndex;
            this.bitmap = bitmapIndex.getBitmap();
        }

        private static final void markParentsSeen(RevCommit c) {
            RevCommit[] parents = c.getParents();
            for (RevCommit p : parents) {
                p.add(RevFlag.SEEN);
            }
        }

        @Override
        public final RevFilter clone() {
            throw new UnsupportedOperationException();
        }

        public boolean isInBitmap(RevCommit c) {
            return bitmap.contains(c);
        }

        @Override
        public final boolean include(RevWalk walker, RevCommit c) {
            // Check if we already have the bitmap
            if (bitmap.contains(c)) {
                markParentsSeen(c);
                return false;
            }
            // Then check if there is already one cached
            BitmapIndexProvider.MarkState markState = bitmapIndex.getMarkState(c);
            if (markState != null) {
                bitmap.markSeen(markState);
                markParentsSeen(c);
                return true;
            }
            // Otherwise create the new bitmap mark state
            bitmap.markCommit(c, 1);
            return true;
        }

        @Override
        public final boolean requiresCommitBody() {
            return false;
        }
    }
}
