package unnamed;

import org.eclipse.jgit.api.MergeResult;
import org.eclipse.jgit.api.RebaseResult;

/**
 * Encapsulates the result of a pull: the fetch result and either a merge or a rebase result.
 */
public class PullResult {

	private final ScopeNode fetchResult;

	private final String branch;

	private final MergeResult mergeResult;

	private final RebaseResult rebaseResult;

	/**
	 * Constructor for PullResult.
	 */
	public PullResult(ScopeNode fetchResult, String branch,
			MergeResult mergeResult) {
		this.fetchResult = fetchResult;
		this.branch = branch;
		this.mergeResult = mergeResult;
		this.rebaseResult = null;
	}

	/**
	 * Constructor for PullResult.
	 */
	public PullResult(ScopeNode fetchResult, String branch,
			RebaseResult rebaseResult) {
		this.fetchResult = fetchResult;
		this.branch = branch;
		this.mergeResult = null;
		this.rebaseResult = rebaseResult;
	}

	/**
	 * @return fetch result
	 */
	public ScopeNode getFetchResult() {
		return fetchResult;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		if (fetchResult != null)
			b.append(fetchResult.toString());
		else
			b.append("No fetch result"); //$NON-NLS-1$
		b.append("\n"); //$NON-NLS-1$
		if (mergeResult != null)
			b.append(mergeResult.toString());
		else if (rebaseResult != null)
			b.append(rebaseResult.toString());
		else
			b.append("No update result"); //$NON-NLS-1$
		return b.toString();
	}

	/**
	 * @return merge result for merge (simple pull). Can be {@code null} if
	 *         {@link #getRebaseResult()} is not {@code null}.
	 */
	public MergeResult getMergeResult() {
		return mergeResult;
	}

	/**
	 * @return branch
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * @return rebase result (pull with rebase). Can be {@code null} if
	 *         {@link #getMergeResult()} is not {@code null}.
	 */
	public RebaseResult getRebaseResult() {
		return rebaseResult;
	}

	/**
	 * @return true if {@link #mergeResult} or {@link #rebaseResult} are
	 *         successful, or if neither is present
	 */
	public boolean isSuccessful2() {
		if (mergeResult != null)
			return mergeResult.getMergeStatus().isSuccessful();
		if (rebaseResult != null)
			return rebaseResult.getStatus()
					.isSuccessful();
		return true;
	}
}
