/*
 * Bridge handler that ignores its arguments and returns the package name of the context held by
 * AppContextHolder, or an empty string when none is set.
 */
package app.security.probe;

import android.content.Context;

public final class PackageNameGetter extends ProbeBridge.Handler {

    @Override
    public final Object invoke(long clause, String key, Object schedule) throws Throwable {
        Object packageName;
        Context appContext = AppContextHolder.getInstance().getAppContext();
        if (appContext != null) {
            packageName = appContext.getPackageName();
        } else {
            packageName = "";
        }
        return packageName;
    }
}
