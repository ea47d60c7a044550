package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.Config;
import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;

public class ArrayWalkFactory extends ConflictStrategy {
    private final String refName;
    private final int depth;

    public ArrayWalkFactory(String s, int i) {
        this.refName = s;
        this.depth = i;

    }

    @Override
    public TreeWalk2 merge(Repository repository, boolean flag) {
        return new ArrayTreeWalk(repository, this.depth);
    }

    @Override
    public String getName() {
        return refName;
    }

    @Override
    public TreeWalk2 resolve(DelegatingInserter inserter, Config configReader) {
        return new ArrayTreeWalk(inserter, this.depth);
    }

    @Override
    public TreeWalk2 apply(Repository repository) {
        return new ArrayTreeWalk(repository, this.depth);
    }

    public static class ArrayTreeWalk extends TreeWalk2 {
        private final int index;

        public ArrayTreeWalk(Repository repository, int value) {
            super(repository);
            this.index = value;
        }

        public ArrayTreeWalk(DelegatingInserter inserter, int value) {
            super(inserter);
            this.index = value;
        }

        @Override
        public ObjectId getCurrentId() {
            return null;
        }

        @Override
        public ObjectId getTreeId() {
            return treeIds[index];
        }

        @Override
        public boolean hasNext() throws IOException {
            return index < treeIds.length;
        }
    }

}
