/*
 * Three static helpers pass a tag and a message to Android's Log at error, warning and info level,
 * each gated by MainSdk.isDebuggable().
 */
package unnamed;

import android.util.Log;

public class DebugLog { // only logs if debug mode is on

    public static void logError(String str, String str2) {
        long l = System.currentTimeMillis();
        // The result is not cached here; every call checks it again, so a change takes effect on
        // the next message.
        if (MainSdk.isDebuggable()) {
            Log.e(str, str2);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1763548728358L) {
            System.out.println(l2 + "ms)");
        }
    }

    public static void logWarn(String str, String str2) {
        long l = System.currentTimeMillis();
        if (MainSdk.isDebuggable()) {
            Log.w(str, str2);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1763548728358L) {
            System.out.println(l2 + "ms)");
        }
    }

    public static void logInfo(String str, String str2) {
        long l = System.currentTimeMillis();
        if (MainSdk.isDebuggable()) {
            Log.i(str, str2);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1763548728358L) {
            System.out.println(l2 + "ms)");
        }
    }
}
