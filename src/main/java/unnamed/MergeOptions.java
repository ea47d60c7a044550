package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;

import org.eclipse.jgit.api.MergeCommand.FastForwardMode;

/**
 * Represents the merge options which should be applied for a certain branch.
 * Reads the values from the git config.
 *
 */
public class MergeOptions {

	private final FastForwardMode fastForwardMode;

	private final boolean squash;

	private final boolean commit;

	public static class BranchOptionsFactory implements
			Config.SectionParser<MergeOptions> {

		private final String branch;

		public BranchOptionsFactory(String branch) {
			this.branch = branch;
		}

		@Override
		public boolean equals(Object other) {
			if (other instanceof BranchOptionsFactory)
				return branch.equals(((BranchOptionsFactory) other).branch);
			return false;
		}

		@Override
		public int hashCode() {
			return branch.hashCode();
		}

		@Override
		public MergeOptions parse(Config config) {
			return new MergeOptions(branch, config);
		}
	}

	private MergeOptions(String branch, Config config) {
		String[] mergeOptions = readMergeOptions(branch, config);
		fastForwardMode = parseFastForward(config, mergeOptions);
		squash = containsOption("--squash", mergeOptions);
		commit = !containsOption("--no-commit", mergeOptions);
	}

	private static FastForwardMode parseFastForward(Config config,
			String[] mergeOptions) {
		for (String option : mergeOptions)
			for (FastForwardMode ffMode : FastForwardMode.values())
				if (ffMode.matchConfigValue(option))
					return ffMode;
		FastForwardMode.Merge ff = config.getEnum(
				"merge", null, "ff", FastForwardMode.Merge.TRUE);
		return FastForwardMode.valueOf(ff);
	}

	private static boolean containsOption(String name, String[] mergeOptions) {
		for (String o : mergeOptions)
			if (name.equals(o))
				return true;
		return false;
	}

	private static String[] readMergeOptions(String branch, Config config) {
		String s = config.getString("branch", branch, "mergeoptions");
		return s != null ? s.split("\\s") : new String[0];
	}

	private MergeOptions() {
		this.fastForwardMode = FastForwardMode.FF;
		this.squash = false;
		this.commit = true;
	}

	/**
	 * Load the merge options for the current branch from the repository.
	 *
	 * @param repo
	 *            the repository to load the configuration from.
	 * @return the merge options
	 */
	public static MergeOptions load(Repository repo) {
		try {
			String fullBranch = repo.getBranch();
			if (fullBranch != null)
				return repo.getConfig().get(forBranch(fullBranch));
		} catch (IOException e) {
		}
		return new MergeOptions();
	}

	/**
	 * Returns this configuration for a certain branch name. The configuration
	 * read from the git config depends on the branch name.
	 *
	 * @param branchName
	 * @return the configuration for the branch name
	 */
	public static final Config.SectionParser<MergeOptions> forBranch(String branchName) {
		return new BranchOptionsFactory(branchName);
	}

	/**
	 * Whether merges should include a commit operation.
	 * <p>
	 * Typically true unless the user adds the "--no-commit" option.
	 * </p>
	 *
	 * @return {@code true} if the merge is allowed to include a commit;
	 *         {@code false} if there should be no commit.
	 */
	public boolean isCommit() {
		return commit;
	}

	/**
	 * Get the {@link org.eclipse.jgit.api.MergeCommand.FastForwardMode} value
	 * derived from the "ff" keyword in the git config.
	 *
	 * @return the {@link org.eclipse.jgit.api.MergeCommand.FastForwardMode}
	 *         setting for a merge
	 */
	public FastForwardMode getFastForwardMode() {
		return fastForwardMode;
	}

	/**
	 * Check whether the squash mode is active.
	 *
	 * @return true when the squash mode is active, false otherwise.
	 */
	public boolean isSquash() {
		return squash;
	}
}
