/*
 * Reads step data from the device's step sensors in one of two ways and passes running totals to
 * caller callbacks. startStepCounter forwards the counter sensor's cumulative value as is, while
 * startStepDetector adds each detector event to stepCount, which the caller seeds. Both starts
 * overwrite the shared sensorManager and their own listener field, and each unregister method
 * removes only the listener currently stored in its field.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.Toast

object StepCounter {

    /**
     * Running total for the detector path; it starts at the steps argument and only detector
     * events advance it.
     */
    var stepCount = 0

    private var sensorManager: SensorManager? = null
    private var stepDetectorListener: SensorEventListener? = null
    private var stepCounterListener: SensorEventListener? = null

    fun unregisterStepCounter() {
        if (stepCounterListener != null && sensorManager != null) {
            sensorManager?.unregisterListener(stepCounterListener)
        }
    }

    fun startStepCounter(context: Context, callBack: (Int) -> Unit) {
        stepCounterListener = object : SensorEventListener {
            override fun onSensorChanged(sensorEvent: SensorEvent) {
                if (sensorEvent.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                    // The counter sensor reports the total since the last reboot, so the callback
                    // gets that total, not the steps since registration.
                    var steps = sensorEvent.values[0].toInt()
                    callBack(steps)
                }
            }
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }
        }
        sensorManager = context.getSystemService(StringCipher.decrypt(""))
        as SensorManager
        var stepsSenso = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        // Without the sensor a toast is shown and no listener is registered, so callBack never
        // fires.
        if (stepsSenso == null) {
            Toast.makeText(
                context,
                StringCipher.decrypt(""),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            sensorManager?.registerListener(
                stepCounterListener,
                stepsSenso,
                SensorManager.SENSOR_DELAY_FASTEST
            )
        }
    }

    fun startStepDetector(context: Context, steps: Int, callBack: (Int) -> Unit) {
        stepCount = steps
        stepDetectorListener = object : SensorEventListener {
            override fun onSensorChanged(sensorEvent: SensorEvent) {
                if (sensorEvent.sensor.type == Sensor.TYPE_STEP_DETECTOR) {
                    // A detector event carries 1.0 per step, so with steps = 100, three events
                    // give callbacks of 101, 102 and 103.
                    stepCount += sensorEvent.values[0].toInt()
                    callBack(stepCount)
                }
            }
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorManager = context.getSystemService(StringCipher.decrypt(""))
        as SensorManager
        var stepsSenso = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        if (stepsSenso == null) {
            Toast.makeText(
                context,
                StringCipher.decrypt(""),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            sensorManager?.registerListener(
                stepDetectorListener,
                stepsSenso,
                SensorManager.SENSOR_DELAY_FASTEST
            )
        }
    }

    fun unregisterStepDetector() {
        if (stepDetectorListener != null && sensorManager != null) {
            sensorManager?.unregisterListener(stepDetectorListener)
        }
    }
}
