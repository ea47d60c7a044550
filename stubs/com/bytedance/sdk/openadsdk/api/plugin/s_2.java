// Stand-in for the Pangle SDK's plugin helper (decompiled as com.bytedance.sdk.openadsdk.api.plugin.s), which no
// registry serves: its shared-preferences and plugin-directory lookups, on the app's own storage.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class s_2 {
    private s_2() {}

    public static SharedPreferences s(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static File vf(Context context) {
        return context.getFilesDir();
    }
}
