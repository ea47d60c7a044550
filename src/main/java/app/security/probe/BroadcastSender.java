/*
 * Sends a broadcast with the given action, limited to the app's own package, carrying string
 * extras given as a flat key, value, key, value array. It always returns null, and it sends
 * nothing if the context, the action or the array is null, or if the array has an odd length,
 * because the loop reads pairs.
 */
package app.security.probe;

import android.content.Context;
import android.content.Intent;

public final class BroadcastSender extends ProbeBridge.Handler {
    @Override
    public final Object invoke(long id, String action, Object extras) throws Throwable {
        Context appContext = AppContextHolder.getInstance().getAppContext();
        String[] extraPairs = (String[]) extras;
        if (appContext == null || action == null || extraPairs == null || extraPairs.length % 2 != 0) {
            return null;
        }
        Intent intent = new Intent(action);
        intent.setPackage(appContext.getPackageName());
        for (int i = 0; i < extraPairs.length; i += 2) {
            intent.putExtra(extraPairs[i], extraPairs[i + 1]);
        }
        appContext.sendBroadcast(intent);
        return null;
    }
}
