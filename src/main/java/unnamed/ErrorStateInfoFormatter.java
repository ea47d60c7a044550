/*
 * Joins the text fields of a ProcessErrorStateInfo into one string.
 */
package unnamed;

import android.app.ActivityManager;

/** Text of a process error state (AnrReportHelper). */
public final class ErrorStateInfoFormatter {
    /** Short message, long message and stack trace, one per line, leaving out those that are null. */
    public static String toTraceString(ActivityManager.ProcessErrorStateInfo info) {
        StringBuilder sb = new StringBuilder();
        // The order is fixed: short message, long message, stack trace.
        for (String part : new String[] {info.shortMsg, info.longMsg, info.stackTrace}) {
            if (part != null) sb.append(part).append('\n');
        }
        // With all three null the result is empty; otherwise it always ends with a newline.
        return sb.toString();
    }
}
