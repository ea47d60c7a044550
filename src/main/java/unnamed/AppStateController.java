/*
 * Process-wide singleton that picks a lifecycle state for ad display and forwards pause and resume
 * calls to it. setCallback stores the dialog host and destroys any previous state. It then chooses
 * one of three LifecycleCallbacks implementations from SdkManager's ad flag, SDK flag and login
 * state and UsageTracker's flags, and calls onStop on the new state. shouldShowAd applies the same
 * readiness test plus an hour-of-day cutoff. Each method times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import java.util.Calendar;

public class AppStateController {
    public static boolean isEnabled;
    private static AppStateController instance;
    private LifecycleCallbacks currentState;
    private DialogHost callback;

    private AppStateController() {
    }

    /**
     * Creates the instance lazily on the first call; later calls return that same object.
     */
    public static AppStateController getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null)
            instance = new AppStateController();
        AppStateController appStateController = instance;
        long end = System.currentTimeMillis();
        if ((end - start) > 1763548728362L) {
            System.out.println((end - start) + "");
        }
        return appStateController;
    }

    /**
     * True only when ads are enabled, login state is exactly 2 and canProceed holds; &&
     * short-circuits, so canProceed and its logging run only after the first two checks pass.
     */
    private boolean isReady() {
        long start = System.currentTimeMillis();
        boolean isDone = SdkManager.getInstance().isAdEnabled() && SdkManager.getInstance().getLoginState() == 2 && canProceed();
        long end = System.currentTimeMillis();
        if ((end - start) > 1763548728362L) {
            System.out.println((end - start) + "");
        }
        return isDone;
    }

    /**
     * Logs the raw UsageTracker flag, then returns its inverse, so a true checkFlags result blocks
     * readiness.
     */
    private boolean canProceed() {
        long start = System.currentTimeMillis();
        boolean isReady = UsageTracker.getInstance().checkFlags();
        String tag = CipherUtil2.decrypt("");
        String msg = CipherUtil2.decrypt("") + isReady;
        DebugLog.logInfo(tag, msg);
        long end = System.currentTimeMillis();
        if ((end - start) > 1763548728362L) {
            System.out.println((end - start) + "");
        }
        return !isReady;
    }

    public static void setEnabled(boolean isEnabled) {
        long start = System.currentTimeMillis();
        AppStateController.isEnabled = isEnabled;
        long end = System.currentTimeMillis();
        if ((end - start) > 1763548728362L) {
            System.out.println((end - start) + "");
        }
    }

    public void onPause() {
        long start = System.currentTimeMillis();
        // Copies the field to a local so the null check and the call use the same reference.
        LifecycleCallbacks state = currentState;
        if (state != null) {
            state.onPause();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1763548728362L) {
            System.out.println((end - start) + "");
        }
    }

    public void onResume() {
        long start = System.currentTimeMillis();
        LifecycleCallbacks state = currentState;
        if (state != null) {
            state.onResume();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1763548728362L) {
            System.out.println((end - start) + "");
        }
    }

    public DialogHost getCallback() {
        long start = System.currentTimeMillis();
        DialogHost dialogHost = callback;
        long end = System.currentTimeMillis();
        if ((end - start) > 1763548728362L) {
            System.out.println((end - start) + "");
        }
        return dialogHost;
    }

    public boolean shouldShowAd() {
        long start = System.currentTimeMillis();
        // HOUR_OF_DAY gives 0 to 23 in the default time zone; for example, if
        // HourFilter.isCutoffHour(23) is true, the result at 23:30 is false even when isReady
        // passes.
        boolean isReady = isReady() && !HourFilter.isCutoffHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        long end = System.currentTimeMillis();
        if ((end - start) > 1763548728362L) {
            System.out.println((end - start) + "");
        }
        return isReady;
    }

    /**
     * The old state gets onDestroy before the field is reassigned, so the replaced state is torn
     * down first.
     */
    public void setCallback(DialogHost callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;
        LifecycleCallbacks state = currentState;
        if (state != null)
            state.onDestroy();
        String adEnabled = CipherUtil2.decrypt("");
        String msg = CipherUtil2.decrypt("");
        final boolean adEnabled1 = SdkManager.getInstance().isAdEnabled();
        DebugLog.logInfo(adEnabled, msg + adEnabled1);
        String s2 = CipherUtil2.decrypt("");
        String msg1 = CipherUtil2.decrypt("");
        final boolean sdkEnabled2 = SdkManager.getInstance().isSdkEnabled();
        DebugLog.logInfo(s2, msg1 + sdkEnabled2);
        // Read once here for the branch test; isReady queries SdkManager again on its own.
        int loginState = SdkManager.getInstance().getLoginState();
        // Branch order matters. Readiness (login state 2) picks HourFilter first. Otherwise, an
        // SDK that is off or a login state other than 1 picks TimedLifecycleTask. Only an enabled
        // SDK with login state 1 reaches TimeLimitedAdTask.
        if (isReady()) {
            currentState = new HourFilter();
            String s4 = CipherUtil2.decrypt("");
            String msg4 = CipherUtil2.decrypt("");
            DebugLog.logInfo(s4, msg4);
        } else if (!SdkManager.getInstance().isSdkEnabled() || loginState != 1) {
            currentState = new TimedLifecycleTask();
            String s5 = CipherUtil2.decrypt("");
            String msg5 = CipherUtil2.decrypt("");
            DebugLog.logInfo(s5, msg5);
        } else {
            currentState = new TimeLimitedAdTask();
            String s3 = CipherUtil2.decrypt("");
            String msg3 = CipherUtil2.decrypt("");
            DebugLog.logInfo(s3, msg3);
        }
        // Every branch assigns currentState, so this call always reaches the newly chosen state.
        currentState.onStop();
        long end = System.currentTimeMillis();
        if ((end - start) > 1763548728362L) {
            System.out.println((end - start) + "");
        }

    }
}
