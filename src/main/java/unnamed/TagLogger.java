/*
 * Checks LogHelper.isEnabled on every call, so switching logging takes effect at once; output is
 * at info level.
 */
package unnamed;

import android.util.Log;

/** Logs messages under one tag, through {@link LogHelper}'s on/off switch. */
public class TagLogger {
    private final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void log(String msg) {
        if (LogHelper.isEnabled()) {
            Log.i(tag, msg);
        }
    }
}
