package app.security.probe;

import android.content.Context;

public final class PackageNameGetter extends Providers.Provider {

    @Override
    public final Object provide(long clause, String key, Object schedule) throws Throwable {
        Object packageName;
        Context appContext = ContextHolder.getInstance().getAppContext();
        if (appContext != null) {
            packageName = appContext.getPackageName();
        } else {
            packageName = "";
        }
        return packageName;
    }
}
