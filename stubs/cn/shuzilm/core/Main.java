// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core.Main), which no registry serves. Its ids come from its native
// library and server, neither of which is here: it keeps the settings it is given and never answers a query.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Main {
    private static final Map<String, String> config = new HashMap<>();

    private Main() {
    }

    public static void init(Context context, String key) {
        config.put("key", key);
    }

    public static void setConfig(String name, String value) {
        config.put(name, value);
    }

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
    }

    public static void getDeviceLabel(int flag, Listener listener) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
    }
}
