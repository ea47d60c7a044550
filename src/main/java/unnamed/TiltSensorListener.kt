/*
 * Forwards each sensor event to a DateSetCallback as three ints; getInstance builds a new listener
 * on every call.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference

/**
 * Gyroscope listener a RewardAdController registers while its rewarded video plays: hands each reading (x, y, z)
 * to the callback. The controller keeps the sensor manager in it while registered.
 */
class TiltSensorListener private constructor(context: Context?, private val callback: DateSetCallback) : SensorEventListener {
    /**
     * Weak, so the listener does not keep the context alive; null when none was given.
     */
    @JvmField
    var contextRef: WeakReference<Context>? = context?.let { WeakReference(it) }

    @JvmField
    var sensorManager: SensorManager? = null

    override fun onSensorChanged(event: SensorEvent) {
        // toInt truncates toward zero, so 1.9 becomes 1 and -0.7 becomes 0; readings under one
        // unit on an axis report 0.
        callback.onDateSet(event.values[0].toInt(), event.values[1].toInt(), event.values[2].toInt())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        @JvmStatic
        fun getInstance(context: Context?, callback: DateSetCallback) = TiltSensorListener(context, callback)
    }
}
