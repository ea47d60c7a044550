/*
 * Static entry point over a token registry and a native bridge. initSdk registers a config,
 * openSession wraps the registry's TokenClient for an app key in a PglDelegate, and closeSession
 * passes the key back to the registry. The three native methods each forward a distinct code to
 * pgla.a and, unlike the session methods, are not synchronized.
 */
package unnamed;

import android.content.Context;

import com.volcengine.mobsecBiz.matrix.pgla;

import app.security.probe.ProbeBridge;
import app.security.probe.SdkConfig;
import app.security.probe.TokenClient;
import app.security.probe.TokenRegistry;

public final class PushSdkFacade {

    public static String getNativeString() {
        int line7 = TokenRegistry.FLAG_NONE;
        int cipherType = ProbeBridge.status;
        return (String) pgla.a(67108867, 0, 0L, null, null);
    }

    public static void initNative() {
        int line3 = TokenRegistry.FLAG_NONE;
        int cipherType = ProbeBridge.status;
        pgla.a(67108868, 0, 0L, null, null);
    }

    public static void releaseNative() {
        int line4 = TokenRegistry.FLAG_NONE;
        int cipherType = ProbeBridge.status;
        pgla.a(67108869, 0, 0L, null, null);
    }

    private PushSdkFacade() {
    }

    public static synchronized PglDelegate openSession(String appKey) {
        TokenClient session = TokenRegistry.getTokenClient(appKey);
        // Returns null when the registry has no client for appKey, so callers must check the
        // result before using it.
        return session != null ? new PglDelegate(session) : null;
    }

    public static synchronized void closeSession(String appKey) {
        TokenRegistry.activateToken(appKey);
    }

    public static synchronized boolean initSdk(Context context, SdkConfig config) {
        return TokenRegistry.registerConfig(context, config);
    }

}
