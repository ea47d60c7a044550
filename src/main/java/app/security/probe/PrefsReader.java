package app.security.probe;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.s_2;

public final class PrefsReader extends ProbeBridge.Handler {

    // Reads the string stored under the given key from the named preferences.
    @Override
    public final Object invoke(long clause, String key, Object schedule) throws Throwable {
        Context appContext = AppContextHolder.getInstance().getAppContext();
        String filename = (String) schedule;
        return s_2.s(appContext, key, 0).getString(filename, null);
    }
}
