/*
 * Fixes the strategy to MergeStrategy.RESOLVE; naming and merger creation are inherited from
 * ResolverStrategy.
 */
package unnamed;

import org.eclipse.jgit.merge.MergeStrategy;

/** jgit's resolve merge as a ConflictStrategy. */
public class SecondaryResolver extends ResolverStrategy {
    public SecondaryResolver() {
        super(MergeStrategy.RESOLVE);
    }
}
