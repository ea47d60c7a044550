/*
 * Keeps one device id in a static volatile field. The consumer from getDeviceIdConsumer writes
 * that field. The source from getDeviceIdSource reads it and, while it is still null, falls back
 * on each call to the system's secure id through DeviceIdHelper, without storing it. The singleton
 * instance only carries isDebugEnabled.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The device id the app keeps: the system's secure id, read through DeviceIdHelper's cached lookup. */
public final class DeviceIdStore {
    private static final DeviceIdStore INSTANCE = new DeviceIdStore();

    private DeviceIdStore() {
    }

    public static DeviceIdStore getInstance() {
        return INSTANCE;
    }

    /** Whether the crash-log glue writes its logs: in a debuggable SDK set-up. */
    public boolean isDebugEnabled() {
        return MainSdk.isDebuggable();
    }

    /** Where DeviceIdTask reads the id: the one handed on before, else the system's secure id. */
    public interface DeviceIdSource {
        String getDeviceId();
    }

    /** Who is handed the id once DeviceIdTask finds one. */
    public interface DeviceIdConsumer {
        void onDeviceId(String deviceId);
    }

    /**
     * volatile, so an id written on one thread is seen by readers on other threads.
     */
    private static volatile String deviceId;

    public static DeviceIdSource getDeviceIdSource() {
        // The lambda reads the field at each call, not when the source is made, so it sees an id
        // handed on later.
        return () -> deviceId != null ? deviceId : getDeviceId(MainSdk.getApp());
    }

    /** Keeps the id handed on. */
    public static DeviceIdConsumer getDeviceIdConsumer() {
        return did -> deviceId = did;
    }

    public static String getDeviceId(Context context) {
        return DeviceIdHelper.getSecureSetting(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
