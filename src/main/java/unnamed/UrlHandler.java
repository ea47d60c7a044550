/*
 * Subclasses implement the one method; false tells the caller the link was not handled.
 */
package unnamed;

import android.content.Context;

/** Opens a link described by a JSON string; true when it handled it (WebActivityLauncher opens the SDK web page). */
public abstract class UrlHandler {
    public abstract boolean launchWebActivity(Context context, String url);
}
