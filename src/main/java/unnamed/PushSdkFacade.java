package unnamed;

import android.content.Context;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;
import ms.bz.bd.c.Pgl.pbly;

public final class PushSdkFacade {

    public static String getNativeString() {
        int line7 = n0.〇o0〇o0jxhbf;
        int cipherType = pbly.〇Ooojxhbf;
        return (String) pgla.a(67108867, 0, 0L, null, null);
    }

    public static void initNative() {
        int line3 = n0.〇o0〇o0jxhbf;
        int cipherType = pbly.〇Ooojxhbf;
        pgla.a(67108868, 0, 0L, null, null);
    }

    public static void releaseNative() {
        int line4 = n0.〇o0〇o0jxhbf;
        int cipherType = pbly.〇Ooojxhbf;
        pgla.a(67108869, 0, 0L, null, null);
    }

    private PushSdkFacade() {
    }

    public static synchronized PglDelegate openSession(String appKey) {
        m0 session = n0.〇Ooojxhbf(appKey);
        return session != null ? new PglDelegate(session) : null;
    }

    public static synchronized void closeSession(String appKey) {
        n0.〇o0〇o0jxhbf(appKey);
    }

    public static synchronized boolean initSdk(Context context, PglConfig config) {
        return n0.〇oOjxhbf(context, config.getSettings());
    }

}
