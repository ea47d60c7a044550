/*
 * Passes SIMPLE_TWO_WAY_IN_CORE up to ResolverStrategy, which does the merging with it.
 */
package unnamed;

import org.eclipse.jgit.merge.MergeStrategy;

/** jgit's simple two-way in-core merge as a ConflictStrategy. */
public class PrimaryResolver extends ResolverStrategy {
    public PrimaryResolver() {
        super(MergeStrategy.SIMPLE_TWO_WAY_IN_CORE);
    }
}
