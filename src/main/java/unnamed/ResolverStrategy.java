/*
 * Adapts a jgit MergeStrategy, chosen by the subclass constructor, to ConflictStrategy: getName
 * reports the strategy's own name and all three merger factories ask it for a new Merger, from an
 * inserter and config, from a repository, or from a repository with the inCore flag.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.merge.MergeStrategy;
import org.eclipse.jgit.merge.Merger;

/** A ConflictStrategy that merges with one of jgit's three-way merge strategies. */
public abstract class ResolverStrategy extends ConflictStrategy {
    private final MergeStrategy strategy;

    protected ResolverStrategy(MergeStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public String getName() {
        return strategy.getName();
    }

    @Override
    public Merger resolve(ObjectInserter inserter, Config config) {
        return strategy.newMerger(inserter, config);
    }

    @Override
    public Merger apply(Repository db) {
        return strategy.newMerger(db);
    }

    @Override
    public Merger merge(Repository db, boolean inCore) {
        return strategy.newMerger(db, inCore);
    }
}
