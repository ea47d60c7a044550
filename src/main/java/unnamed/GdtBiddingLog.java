/*
 * isOpenLog follows MainSdk.isDebuggable at each call; log writes at debug level either way.
 */
package unnamed;

/** Log of GDT's server-side bidding requests: open only in a debuggable build. */
public final class GdtBiddingLog {
    private GdtBiddingLog() {
    }

    public static boolean isOpenLog() {
        return MainSdk.isDebuggable();
    }

    public static void log(String tag, String msg) {
        LogHelper.debug(tag, msg);
    }
}
