package unnamed;

import org.eclipse.jgit.revwalk.FooterKey;

/**
 * 定义几个ketch用到的全局常量
 */
public class KetchConstants {

	private KetchConstants() {
		// Hide constructor
	}

	public static final FooterKey TERM =
			new FooterKey("Term"); //$NON-NLS-1$

	/** Ref prefix for Ketch staging refs. */
	public static final String REFS_TXN_PREFIX = "refs/txn/"; //$NON-NLS-1$

	/** Prefix for backup ref for staged ref. */
	public static final String STAGE_PREFIX = "stage/"; //$NON-NLS-1$

	public static final String  KETCH_NAME = "ketch"; //$NON-NLS-1$

	public static final String TYPE_KEY = KETCH_NAME + "-type"; //$NON-NLS-1$

	public static final String SPEED_KEY = KETCH_NAME + "-speed"; //$NON-NLS-1$

	public static final String STATE_ACCEPTED = "accepted"; //$NON-NLS-1$

	public static final String STATE_COMMITTED = "committed"; //$NON-NLS-1$

	public static final String COMMIT_KEY = KETCH_NAME + "-commit"; //$NON-NLS-1$
}
