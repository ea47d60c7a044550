// Stand-in for the maker's native start library that YuGuStartJni binds (a .so no registry serves and no JVM
// can load). avd opens the intent with Context.startActivity; the other calls, OS tricks with no JVM
// counterpart, do nothing and answer 0.
package com.dalvaza.start.navite;

import android.content.Context;
import android.content.Intent;

final class YuGuStartNative {
    static void loadLibrary(String name) {}

    static int avd(Context context, Intent intent, String pkg) {
        context.startActivity(intent);
        return 0;
    }

    static int sba(Context context, String pkg) { return 0; }

    static int mtf(Context context, String pkg) { return 0; }

    static int sbas(Context context, Intent intent, String pkg) { return 0; }

    static int text(String s) { return 0; }

    static int sbdn(Context context, Intent intent, int uid, int sdk) { return 0; }
}
