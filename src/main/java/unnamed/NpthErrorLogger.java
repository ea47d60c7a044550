/*
 * Passes caught errors, warnings and plain messages to methods of n under the tag "npth". Each
 * call does this only while DeviceIdStore reports debug enabled and otherwise does nothing.
 */
package unnamed;

import com.bytedance.sdk.component.utils.n;

public final class NpthErrorLogger {

    public static void logCaughtError(Throwable throwable) {
        // The debug flag is fetched from the singleton on every call rather than cached here.
        if (DeviceIdStore.getInstance().isDebugEnabled()) {
            n.s("npth", "NPTH Catch Error", throwable);
        }
    }

    public static void logCaughtWarning(Throwable throwable) {
        if (DeviceIdStore.getInstance().isDebugEnabled()) {
            n.m("npth", "NPTH Catch Error", throwable);
        }
    }

    public static void logMessage(String message) {
        if (DeviceIdStore.getInstance().isDebugEnabled()) {
            n.vf("npth", message);
        }
    }
}
