/*
 * Static helpers that log their own call and arguments through FileDownloadLog.d and return a
 * fixed value, plus one method that writes user profile properties to Sensors Analytics. The log
 * message suffix is built from two strings decoded once at class load.
 */
package unnamed;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import android.app.Notification;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class EventLogger {
    private static final String tagPrefix;
    private static final String tagSuffix;

    static {
        tagPrefix = CipherUtil2.decrypt("");
        tagSuffix = CipherUtil2.decrypt("");
    }

    public static boolean isAvailable() {
        logEvent(CipherUtil2.decrypt(""));
        return false;
    }

    public static boolean isEnabledFor(int i) {
        logEvent(CipherUtil2.decrypt(""), i);
        return false;
    }

    /**
     * Returns false whatever the arguments, after logging them.
     */
    public static boolean isAllowed(String arg1, String arg2) {
        logEvent(CipherUtil2.decrypt(""), arg1, arg2);
        return false;
    }

    public static void setAllowed(boolean enabled) {
        logEvent(CipherUtil2.decrypt(""), Boolean.valueOf(enabled));
    }

    public static void showNotification(int id, Notification n) {
        logEvent(CipherUtil2.decrypt(""), id, n);
    }

    public static boolean isPermitted(String pkg, String text, boolean flag) {
        logEvent(CipherUtil2.decrypt(""), pkg, text, flag);
        return false;
    }

    public static void reset() {
        logEvent(CipherUtil2.decrypt(""));
    }

    public static long getDuration(int value) {
        logEvent(CipherUtil2.decrypt(""), value);
        return 0L;
    }

    /**
     * Unlike the other checks here, this one returns true.
     */
    public static boolean isReady() {
        logEvent(CipherUtil2.decrypt(""));
        return true;
    }

    public static boolean isSuppressed(int value) {
        logEvent(CipherUtil2.decrypt(""), value);
        return false;
    }

    public static byte getFlags(int value) {
        logEvent(CipherUtil2.decrypt(""), value);
        // Always 0 as a byte, regardless of the value passed.
        return 0;
    }

    public static long getTimeout(int context) {
        logEvent(CipherUtil2.decrypt(""), context);
        return 0L;
    }

    /**
     * Appends prefix and suffix to the given key to form the message, and passes the remaining
     * values to FileDownloadLog.d as its arguments, with this class as the tag source.
     */
    private static void logEvent(String mapKey, Object... context) {
        String posKey = tagPrefix + tagSuffix;
        FileDownloadLog.d(EventLogger.class , mapKey + posKey ,context);
    }

    public static boolean isActive(int permission) {
        logEvent(CipherUtil2.decrypt(""), permission);
        return false;
    }

    /** Sets the user's profile properties in Sensors Analytics; once: only where not set yet. */
    public static void updateProfile(JSONObject profile, boolean once) {
        if (once) {
            SensorsDataAPI.sharedInstance().profileSetOnce(profile);
        } else {
            SensorsDataAPI.sharedInstance().profileSet(profile);
        }
    }
}
