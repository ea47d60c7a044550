/*
 * Both hooks receive a Context, so implementations need not keep one of their own.
 */
package unnamed;

import android.content.Context;

/** Told when the app starts up and when it is launched. */
public interface LifecycleCallback {
    void onStartup(Context context);

    void onLaunch(Context context);
}
