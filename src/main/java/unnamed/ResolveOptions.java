package unnamed;

import org.eclipse.jgit.lib.Repository;

public class ResolveOptions extends BaseBuilder<ResolveOptions, Repository> {
}
