/*
 * Small environment readers: a device description string and the sensor service.
 */
package app.security.probe;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

final class EnvUtils {
    /** Brand, model and Android version of the device. */
    static String getEnvString(Context context) {
        // Example: brand B, model M and release 13 give "B/M/13".
        return Build.BRAND + "/" + Build.MODEL + "/" + Build.VERSION.RELEASE;
    }

    /** The sensor service when the device has an accelerometer, else null. */
    static SensorManager getSensorHub() {
        // Reads the holder instead of taking a context, so it answers null until the app context
        // has been set.
        Context context = AppContextHolder.getInstance().getAppContext();
        if (context == null) {
            return null;
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null ? manager : null;
    }
}
