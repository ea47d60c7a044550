package unnamed;

import android.os.Handler;
import android.text.TextUtils;

/**
 * Repeatedly checks for a device id; once a non-empty id other than "0" is available it is passed
 * on, otherwise the check is scheduled again.
 */
public class DeviceIdTask extends RepeatingHandlerTask {

    public DeviceIdTask(Handler handler, long initialDelayMillis, long periodMillis) {
        super(handler, initialDelayMillis, periodMillis);
    }

    @Override
    public void run() {
        String did = DeviceIdStore.getDeviceIdSource().getDeviceId();
        // Empty, null and "0" all count as no id; only these cases schedule another check, so the
        // task stops once an id is delivered.
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            scheduleDelayed(getPeriodMillis());
            NpthErrorLogger.logMessage("[DeviceIdTask] did is null, continue check.");
        } else {
            DeviceIdStore.getDeviceIdConsumer().onDeviceId(did);
            NpthErrorLogger.logMessage("[DeviceIdTask] did is "+did);
        }
    }
}
