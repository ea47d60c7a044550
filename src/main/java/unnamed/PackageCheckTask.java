/*
 * Runnable that checks the target package when the owning NotifierHub has a context and the name
 * is non-empty. It passes the app's own package to PackageUtils.checkPackage and calls the hub's
 * onPackageMatched on a match.
 */
package unnamed;

import android.text.TextUtils;

public final class PackageCheckTask implements Runnable {

	public final NotifierHub owner;
	public final String targetPackage;

	public PackageCheckTask(NotifierHub notifierHub, String str) {
		this.owner = notifierHub;
		this.targetPackage = str;
	}

	@Override
	public final void run() {
		// Returning early keeps the later getPackageName call from running on a null context.
		if (NotifierHub.getContext(this.owner) == null) {
			return;
		}
		if (!TextUtils.isEmpty(this.targetPackage) && PackageUtils.checkPackage(NotifierHub.getContext(this.owner), NotifierHub.getContext(this.owner).getPackageName(), this.targetPackage)) {
			this.owner.onPackageMatched();
		}
	}
}
