// Stand-in for the Baidu Mobads SDK (not served): the SDK's permission switches, kept and read by nothing.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionStorage(boolean allowed) {
    }

    public static void setPermissionLocation(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
