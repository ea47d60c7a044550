// Stand-in for the GDT ad SDK's SDKStatus (not served): no plugin is loaded.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {}

    /**
     * Always 0 here, while the GDT SDK returns its loaded plugin version.
     */
    public static int getPluginVersion() { return 0; }
}
