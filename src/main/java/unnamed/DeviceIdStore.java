package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The device id the app keeps: the system's secure id, read through DeviceIdHelper's cached lookup. */
public final class DeviceIdStore {
    private DeviceIdStore() {
    }

    public static String getDeviceId(Context context) {
        return DeviceIdHelper.getSecureSetting(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
