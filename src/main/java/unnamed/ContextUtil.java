package unnamed;

import android.content.Context;

public final class ContextUtil {
    private ContextUtil() {
    }

    /** The context itself, or the application when it is null. */
    public static Context toSafeContext(Context context) {
        return context != null ? context : MainSdk.getApp();
    }
}
