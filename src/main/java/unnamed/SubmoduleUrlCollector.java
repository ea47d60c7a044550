/*
 * Walks the submodules recorded in the index, limited to the added paths if there are any, and for
 * each one that has a remote URL writes that URL to submodule.<path>.url in the parent
 * configuration. It also sets the same URL on the remote that the checked-out submodule's current
 * branch tracks, falling back to the default remote name. Returns a map from submodule path to
 * URL. The parent configuration is saved once at the end, and only if something changed; each
 * submodule's configuration is saved as it is processed. IO and configuration errors are rethrown
 * as JGitInternalException.
 */
package unnamed;

import org.eclipse.jgit.treewalk.filter.PathFilterGroup;
import org.eclipse.jgit.lib.StoredConfig;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.lib.ConfigConstants;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.submodule.SubmoduleWalk;

/**
 * Copies the URL of each submodule into the parent repository's configuration
 * and into the remote configuration of the submodule repository.
 */
public class SubmoduleUrlCollector extends GitCommand<Map<String, String>> {

	private final Collection<String> paths = new ArrayList<>();

	/**
	 * @param repo
	 */
	public SubmoduleUrlCollector(Repository repo) {
		super(repo);
	}

	/**
	 * @param repo
	 * 
	 * @return current branch, or null if HEAD is not symbolic
	 * @throws IOException
	 */
	public String currentBranch(Repository repo) throws IOException {
		Ref ref = repo.exactRef(Constants.HEAD);
		if (ref != null && ref.isSymbolic()) {
			// getLeaf follows the symbolic chain to the real branch ref, and shortening turns, for
			// example, refs/heads/main into main.
			return Repository.shortenRefName(ref.getLeaf().getName());
		} else {
			return null;
		}
	}

	/**
	 * @param p
	 * 
	 * @return this command
	 */
	public SubmoduleUrlCollector addPath(String p) {
		paths.add(p);
		return this;
	}

	@Override
	public Map<String, String> call() throws GitAPIException {
		checkCallable();

		try (SubmoduleWalk walk = SubmoduleWalk.forIndex(repo)) {
			// With no paths added, every submodule in the index is visited.
			if (!paths.isEmpty()) {
				walk.setFilter(PathFilterGroup.createFromStrings(paths));
			}

			Map<String, String> updated = new HashMap<>();
			StoredConfig cfg = repo.getConfig();
			while (walk.next()) {
				String url = walk.getRemoteUrl();
				if (url != null) {
					String key = walk.getPath();
					cfg.setString(ConfigConstants.CONFIG_SUBMODULE_SECTION, key,
							ConfigConstants.CONFIG_KEY_URL, url);

					updated.put(key, url);

					try (Repository subRepo = walk.getRepository();) {
						// A null repository means the submodule is not checked out, so only the
						// parent configuration gets its URL.
						if (subRepo == null)
							continue;

						StoredConfig config = subRepo.getConfig();
						String branch = currentBranch(subRepo);
						// A detached HEAD gives no branch, and a branch without a remote setting
						// gives null; both fall through to the default remote name.
						String remote = branch != null
								? config.getString(ConfigConstants.CONFIG_BRANCH_SECTION,
										branch, ConfigConstants.CONFIG_KEY_REMOTE)
								: null;
						if (remote == null)
							remote = Constants.DEFAULT_REMOTE_NAME;
						config.setString(ConfigConstants.CONFIG_REMOTE_SECTION, remote,
								ConfigConstants.CONFIG_KEY_URL, url);
						config.save();
					}
				}
			}

			if (!updated.isEmpty()) {
				cfg.save();
			}

			return updated;
		} catch (IOException | ConfigInvalidException e) {
			throw new JGitInternalException(e.getMessage(), e);
		}
	}
}
