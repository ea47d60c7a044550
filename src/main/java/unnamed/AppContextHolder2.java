/*
 * A single shared instance answers the process name by passing MainSdk's application to AppHelper
 * on every call, with nothing cached between calls.
 */
package unnamed;

/** The app as the crash-log glue sees it: the name of the process it runs in. */
public final class AppContextHolder2 {
    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    private AppContextHolder2() {
    }

    public static AppContextHolder2 getInstance() {
        return INSTANCE;
    }

    public String getProcessName() {
        return AppHelper.getProcessName(MainSdk.getApp());
    }
}
