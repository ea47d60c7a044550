/*
 * Computes the device's heading from accelerometer and magnetometer readings and publishes it, in
 * degrees, through a shared LiveData. Both sensors are registered in the constructor, so listening
 * starts as soon as an instance exists and runs until stopListening is called. Each event stores
 * the latest array for its own sensor type. A heading is computed only once both arrays are
 * present, so nothing is posted until each sensor has reported at least once.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.MutableLiveData

class OrientationSensor(val context: Context) : SensorEventListener {
    private val sensorManager: SensorManager
    private var accelerometerValues: FloatArray? = null
    private var magnetometerValues: FloatArray? = null

    companion object {
        /**
         * Lives in the companion object, so every instance writes to this same LiveData and
         * observers see whichever instance reported last.
         */
        val azimuthLiveData: MutableLiveData<Float> = MutableLiveData()
    }

    init {
        sensorManager = context.getSystemService(y50.`O8〇oO8〇88jxhbf`("")) as SensorManager
        sensorManager.registerListener(
            this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        sensorManager.registerListener(
            this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> accelerometerValues = event.values
            Sensor.TYPE_MAGNETIC_FIELD -> magnetometerValues = event.values
        }
        if (magnetometerValues != null && accelerometerValues != null) {
            val R = FloatArray(9)
            val I = FloatArray(9)
            // R receives the rotation matrix built from the newest readings, and getOrientation
            // reads it to fill yaw, pitch and roll in radians.
            SensorManager.getRotationMatrix(R, I, accelerometerValues, magnetometerValues)

            val orientation = FloatArray(3)
            SensorManager.getOrientation(R, orientation)

            // 方位角(Yaw)
            val azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()

            // getOrientation gives an azimuth in the range -π to π, so the posted value falls
            // between -180 and 180 degrees. For example, 1.5708 radians becomes about 90.0.
            // Setting the value directly needs the main thread, and listeners registered without a
            // Handler receive their events there.
            azimuthLiveData.value = azimuth

        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    fun stopListening() {
        // Unregisters this listener from both sensors in one call.
        sensorManager.unregisterListener(this)
    }
}
