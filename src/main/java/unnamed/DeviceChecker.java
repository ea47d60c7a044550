/*
 * Compares Build.MANUFACTURER, ignoring case, against one name per check method, each name taken
 * from StringDecoder.
 */
package unnamed;

import android.os.Build;

/** Which of the four phone makers the log tags name the device is (the makers' names are hidden strings). */
public class DeviceChecker {
    private static boolean isMaker(String maker) {
        // A null manufacturer counts as no match, so every check gives false.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase(maker);
    }

    public static boolean isDeviceVariant1() { return isMaker(StringDecoder.decrypt("")); }

    public static boolean isDeviceVariant2() { return isMaker(StringDecoder.decrypt("")); }

    public static boolean isDeviceVariant3() { return isMaker(StringDecoder.decrypt("")); }

    public static boolean isDeviceVariant4() { return isMaker(StringDecoder.decrypt("")); }
}
