/*
 * Builds diagnostic data about the app's main thread and about a process error state. One method
 * snapshots the main looper thread's stack into a JSON object. The other fetches an
 * ActivityManager.ProcessErrorStateInfo and turns it into trace text only when that state belongs
 * to the calling process. The two methods share no state and may be called in any order.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import org.json.JSONException;
import org.json.JSONObject;

public class AnrReportHelper {
    public static JSONObject getMainThreadStackJson(boolean isManualAnr) throws JSONException {
        // The stack is read from whichever thread calls this method, so it captures the main
        // thread at that moment, wherever it is.
        StackTraceElement[] mainThreadStackTrace = Looper.getMainLooper().getThread().getStackTrace();
        String mainThreadStackInfoFromCurrentTrace = STracerHelper.formatStackTrace(mainThreadStackTrace);
        JSONObject mainThreadMessage = new JSONObject();
        mainThreadMessage.put("thread_number", 1);
        mainThreadMessage.put("mainStackFromTrace",mainThreadStackInfoFromCurrentTrace);
        return mainThreadMessage;
    }

    public static String getErrorStateTrace(Context context, int level) {
        ActivityManager.ProcessErrorStateInfo processErrorStateInfo = ProcessErrorStates.getErrorState(context, level);
        // Only report the error state of this process
        if (processErrorStateInfo != null && Process.myPid() == processErrorStateInfo.pid) {
            return ErrorStateInfoFormatter.toTraceString(processErrorStateInfo);

        }
        // A null from getErrorState, or a state from another pid, both end here, so callers must
        // handle null.
        return null;
    }
}
