/*
 * Supplies JGit mergers that resolve a merge by taking one input tree unchanged, picked by a
 * position fixed at construction. The factory methods merge, resolve and apply each build an
 * ArrayTreeWalk with the stored depth, from either a repository or an object inserter, and the
 * flag and config arguments do not change the result.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.Config;
import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.merge.Merger;

public class ArrayWalkFactory extends ConflictStrategy {
    private final String refName;
    private final int depth;

    public ArrayWalkFactory(String s, int i) {
        this.refName = s;
        this.depth = i;

    }

    @Override
    public Merger merge(Repository repository, boolean flag) {
        return new ArrayTreeWalk(repository, this.depth);
    }

    @Override
    public String getName() {
        return refName;
    }

    @Override
    public Merger resolve(ObjectInserter inserter, Config configReader) {
        return new ArrayTreeWalk(inserter, this.depth);
    }

    @Override
    public Merger apply(Repository repository) {
        return new ArrayTreeWalk(repository, this.depth);
    }

    /**
     * Has no merge base, and only reports success when its position exists among the source trees
     * that Merger filled in.
     */
    public static class ArrayTreeWalk extends Merger {
        private final int index;

        public ArrayTreeWalk(Repository repository, int value) {
            super(repository);
            this.index = value;
        }

        public ArrayTreeWalk(ObjectInserter inserter, int value) {
            super(inserter);
            this.index = value;
        }

        @Override
        public ObjectId getBaseCommitId() {
            return null;
        }

        @Override
        public ObjectId getResultTreeId() {
            // Read this only after mergeImpl returned true; with three source trees and index 3
            // the array access throws.
            return sourceTrees[index];
        }

        @Override
        public boolean mergeImpl() throws IOException {
            // With two source trees, index 0 or 1 succeeds and index 2 fails.
            return index < sourceTrees.length;
        }
    }

}
