/*
 * Fixes the strategy to MergeStrategy.RECURSIVE; everything else is inherited from
 * ResolverStrategy.
 */
package unnamed;

import org.eclipse.jgit.merge.MergeStrategy;

/** jgit's recursive merge as a ConflictStrategy. */
public class TertiaryResolver extends ResolverStrategy {
    public TertiaryResolver() {
        super(MergeStrategy.RECURSIVE);
    }
}
