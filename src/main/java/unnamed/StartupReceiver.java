/*
 * Lifecycle callback that reports app info through AppInfoReporter: with an override on startup
 * and with a fallback id on launch. A private helper can start a component class through an
 * intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class StartupReceiver extends ApplicationHolder implements LifecycleCallback {

    /**
     * Starts clsActivity using the caller's intent, or a new one when that is null. setFlags
     * replaces any flags already on the intent, and the caller's intent object is modified in
     * place.
     */
    private void startComponent(Context context, Class<?> clsActivity, Intent intent) {
        long t0 = System.currentTimeMillis();
		Intent paramIntent = intent;
        if (intent == null) {
            paramIntent = new Intent();
		}
        paramIntent.setClass(context, clsActivity);
        paramIntent.setFlags(268435456);
        AppHelper.startIntentSafely(context, paramIntent);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548723091L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void onStartup(Context context) {
        long t0 = System.currentTimeMillis();
        AppInfoReporter.reportWithOverride(context);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548723091L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public void onLaunch(Context context) {
        long t0 = System.currentTimeMillis();
        AppInfoReporter.reportWithFallbackId(context);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548723091L) {
            System.out.println(cost + "ms)");
        }
    }
}
