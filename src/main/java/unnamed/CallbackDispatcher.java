/*
 * Delivers a success value or a failure message to a ResultCallback4 by posting the callback call
 * to the main thread through ThreadHelper, so the caller's thread only schedules it and does not
 * run it. A null callback is skipped without error. Both the posting step and the callback run are
 * timed, and the elapsed milliseconds are printed only above a fixed threshold.
 */
package unnamed;

public class CallbackDispatcher {
    /**
     * The parameters are final so the anonymous Runnable can capture them; the callback receives
     * errMsg unchanged, even if it is null.
     */
    public static void notifyFailure(final ResultCallback4 callback, final String errMsg) {
        long startTime = System.currentTimeMillis();
        if (null != callback) {
            ThreadHelper.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    callback.onFail(errMsg);
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1763548723740L) {
                        System.out.println(runElapsed + "ms)");
                    }
                }
            });
        }
        // This time covers only the scheduling, not the callback, which runs later on the main
        // thread.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723740L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Same as notifyFailure, but the generic type ties the result's type to the callback's.
     */
    public static <T> void notifySuccess(final ResultCallback4<T> callback, final T result){
        long startTime = System.currentTimeMillis();
        if (null != callback) {
            ThreadHelper.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    callback.onSuccess(result);
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1763548723740L) {
                        System.out.println(runElapsed + "ms)");
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723740L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
