/*
 * Reads the app's version name from `PackageManager` once and caches it, along with its dotted
 * numeric parts, in static fields. For example, `"2.5.1"` gives major 2, minor 5, patch 1 and
 * `"2.5"` from `getMajorMinorVersion`. Each part read must be a plain integer, or
 * `Integer.parseInt` throws `NumberFormatException`.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {
    private static String versionName;

    private static int majorVersion = -1;

    private static int minorVersion = -1;

    private static int patchVersion = -1;

    private static String majorMinorVersion ;

    /**
     * 获取app的版本名
     * @return 版本名
     */
    public static String getVersionName(Context context)  {
        // If the lookup throws, the name stays null. The lookup is then retried on the next call
        // and `""` is returned.
        if (versionName == null) {
            PackageManager manager = context.getPackageManager();
            try {
                versionName = manager.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName != null ? versionName : "";
    }

    public static String getMajorMinorVersion(Context context) {
        // Rebuilt while null or empty. A name with one part, such as `"3"`, yields `"3.-1"`
        // because minor keeps its `-1` sentinel.
        if (majorMinorVersion == null || majorMinorVersion.equals("")) {
            majorMinorVersion = getMajorVersion(context) + "." + getMinorVersion(context);
        }
        return majorMinorVersion;
    }

    public static int getPatchVersion(Context context) {
        // `-1` means not yet parsed. With fewer than three parts it stays `-1` and is recomputed
        // on each call.
        if (patchVersion == -1) {
            String versionName = getVersionName(context);
            String[] parts = versionName.split("\\.");
            if (parts.length >= 3) {
                patchVersion = Integer.parseInt(parts[2]);
            }
        }
        return patchVersion;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String versionName = getVersionName(context);
            String[] parts = versionName.split("\\.");
            if (parts.length != 0) {
                majorVersion = Integer.parseInt(parts[0]);
            }
        }
        return majorVersion;
    }

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String versionName = getVersionName(context);
            String[] parts = versionName.split("\\.");
            if (parts.length >= 2) {
                minorVersion = Integer.parseInt(parts[1]);
            }
        }
        return minorVersion;
    }
}
