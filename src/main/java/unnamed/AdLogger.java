package unnamed;

import android.util.Log;

/** Log of the ad mediation, on android.util.Log. */
public final class AdLogger {
    public static void d(String tag, String msg) { Log.d(String.valueOf(tag), String.valueOf(msg)); }
    public static void debug(String tag, String msg) { Log.d(String.valueOf(tag), String.valueOf(msg)); }
    public static void debugLevel(String tag, String msg, int level) { Log.d(String.valueOf(tag), level + " " + msg); }
    public static void error(String tag, String msg) { Log.e(String.valueOf(tag), String.valueOf(msg)); }
    public static void info(String tag, String msg) { Log.i(String.valueOf(tag), String.valueOf(msg)); }
    public static void infoLevel(String tag, String msg, int level) { Log.i(String.valueOf(tag), level + " " + msg); }
    public static void infoMaybeSave(String tag, String msg) { Log.i(String.valueOf(tag), String.valueOf(msg)); }
    public static void verbose(String tag, String msg) { Log.v(String.valueOf(tag), String.valueOf(msg)); }
    public static void warn(String tag, String msg) { Log.w(String.valueOf(tag), String.valueOf(msg)); }
}
