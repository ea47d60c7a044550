/*
 * Joins stack frames into plain text in array order, each line ending with a newline; an empty
 * array gives an empty string.
 */
package unnamed;

/** Stack-trace text for ANR reports (AnrReportHelper). */
public final class STracerHelper {
    /** One "at frame" line per element, outermost call last. */
    public static String formatStackTrace(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement e : trace) {
            sb.append("at ").append(e).append('\n');
        }
        return sb.toString();
    }
}
