package unnamed;

public class ResolveOptions extends BaseBuilder<ResolveOptions, Repository> {
}
