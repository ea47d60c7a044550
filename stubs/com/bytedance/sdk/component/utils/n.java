// Stand-in for the Pangle SDK's log helper (com.bytedance.sdk.component.utils.n), which no registry serves.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class n {
    private n() {}

    public static void vf(Throwable t) {
        Log.w("n", t);
    }

    public static void vf(String tag, String msg) { Log.i(tag, msg); }

    public static void m(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }

    public static void s(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
