/*
 * Returns the app's own installed package path, looked up through the package manager by the app's
 * package name, taking sourceDir and falling back to publicSourceDir when sourceDir is null; the
 * id, key and value arguments are ignored.
 */
package app.security.probe;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppSourceDirProvider extends ProbeBridge.Handler {
    @Override
    public final Object invoke(long id, String key, Object value) throws Throwable {
        Context appContext = AppContextHolder.getInstance().getAppContext();
        ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 0);
        String sourceDir = applicationInfo.sourceDir;
        return sourceDir == null ? applicationInfo.publicSourceDir : sourceDir;
    }
}
