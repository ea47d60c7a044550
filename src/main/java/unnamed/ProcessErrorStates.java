/*
 * Asks ActivityManager once per call and returns the first match in the order the system lists the
 * processes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Looks up the system's process error states (AnrReportHelper). */
public final class ProcessErrorStates {
    /** The first process in error whose condition equals level (e.g. NOT_RESPONDING), or null. */
    public static ActivityManager.ProcessErrorStateInfo getErrorState(Context context, int level) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service and a null list (the system gives null when no process is in error)
        // both lead to null.
        List<ActivityManager.ProcessErrorStateInfo> states = am == null ? null : am.getProcessesInErrorState();
        if (states != null) {
            for (ActivityManager.ProcessErrorStateInfo info : states) {
                // level is compared with ProcessErrorStateInfo.condition, such as CRASHED or
                // NOT_RESPONDING.
                if (info.condition == level) return info;
            }
        }
        return null;
    }
}
