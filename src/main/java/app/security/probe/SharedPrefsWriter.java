/*
 * Stores a string value in a named preferences file. target holds the file name and the key,
 * joined by a separator obtained from pgla.a, and value is the string to store. The write is
 * committed synchronously, and null is returned.
 */
package app.security.probe;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.api.plugin.s_2;
import com.volcengine.mobsecBiz.matrix.pgla;

public final class SharedPrefsWriter extends ProbeBridge.Handler {
    @Override
    public final Object invoke(long id, String target, Object value) throws Throwable {
        Context appContext = AppContextHolder.getInstance().getAppContext();
        String prefValue = (String) value;
        // String.split treats the separator as a regular expression; target must contain it, or
        // reading split[1] throws ArrayIndexOutOfBoundsException.
        String[] split = target.split((String) pgla.a(16777217, 0, 0L, "", new byte[]{30, 127}));
        String prefsName = split[0];
        String prefKey = split[1];
        SharedPreferences.Editor edit = s_2.s(appContext, prefsName, 0).edit();
        edit.putString(prefKey, prefValue);
        edit.commit();
        return null;
    }
}
