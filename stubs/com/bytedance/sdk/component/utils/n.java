// Stand-in for the Pangle SDK's log helper (com.bytedance.sdk.component.utils.n), which no registry serves.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class n {
    private n() {}

    public static void vf(Throwable t) {
        Log.w("n", t);
    }
}
