/*
 * Answers yes-or-no questions about the device from the file system, system settings, class
 * loading and system services. Each check is independent, reads the current state at every call
 * and keeps nothing between calls. Where a service, network, setting or broadcast is missing, the
 * check gives false rather than an error.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

/** Device state the indicator upload reports: root, accessibility, USB debugging, SIM, Xposed, VPN, charging. */
public final class DeviceStatusHelper {
    /**
     * Common places where an su binary is installed; finding any one of them counts.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/data/local/bin/su", "/data/local/xbin/su", "/data/local/su", "/su/bin/su"};

    private DeviceStatusHelper() {
    }

    /** Whether an su binary is present (the device is rooted). */
    public static boolean checkCachedFlag() {
        // Stops at the first path that exists.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAccessibilityServiceEnabled(Context context) {
        // ACCESSIBILITY_ENABLED is 1 while any accessibility service is on. A missing setting
        // reads as the default 0, which gives false.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }

    public static boolean isDevelopmentSettingEnabled(Context context) {
        // ADB_ENABLED is the USB debugging switch, and it also defaults to 0 when missing.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static boolean isSimReady() {
        // Takes the context from MainSdk instead of a parameter. Only SIM_STATE_READY counts, so
        // an absent, locked or unknown SIM gives false.
        TelephonyManager tm = (TelephonyManager) MainSdk.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** Whether the Xposed framework is loaded in this process. */
    public static boolean setFlagViaReflection() {
        try {
            // Only tries to load the class by name. Any Throwable, whether ClassNotFoundException
            // or a linkage error, gives false.
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isVpnConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each step may be null: no service, no active network or no capabilities all end in
        // false.
        Network network = cm != null ? cm.getActiveNetwork() : null;
        NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isCharging(Context context) {
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED returns the last
        // broadcast at once and keeps no receiver. With no broadcast, status is -1, which counts
        // as not charging, while FULL counts as charging.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1;
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
