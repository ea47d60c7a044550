package app.security.probe;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Accelerometer sampler: registers a listener on demand and waits synchronously for a reading.
 */
public final class AccelSampler implements SensorEventListener {
    static {
        new DecimalFormat((String) pgla.a(16777217, 0, 0L, "", new byte[0]));
    }

    // Thread-safe double-checked locking singleton
    private static volatile AccelSampler instance = null;

    // The SensorManager instance for accessing device sensors
    private SensorManager sensorManager = null;
    private int sampleReady = 0;
    private float[] latestValues = new float[3];
    private int registerCount;
    private ArrayList samples = new ArrayList();

    private AccelSampler(Context ctx) {
        Context appCtx = ctx.getApplicationContext();
        if (appCtx != null) {
            sensorManager = (SensorManager) appCtx.getSystemService((String) pgla.a(16777217, 0, 0L, "", new byte[0]));
        }
    }

    private synchronized void unregisterSensor() {
        try {
            if (sensorManager != null) {
                registerCount--;
                if (registerCount == 0) {
                    sensorManager.unregisterListener(this);
                }
            }
        } catch (Exception e) {
            pgla.a(16777217, 0, 0L, "", new byte[0]);
        }
    }

    /**
     * Stores the latest sensor values and marks a sample as ready.
     *
     * @param event the SensorEvent containing new sensor values
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        latestValues = event.values;
        sampleReady = 1;
    }

    private synchronized void registerSensor() {
        try {
            if (sensorManager != null) {
                if (registerCount == 0) {
                    Sensor accelerometer = sensorManager.getDefaultSensor(1);
                    if (!sensorManager.registerListener(this, accelerometer, 3)) {
                        return;
                    }
                }
                registerCount++;
            }
        } catch (Exception ignored) {
        }
    }

    public static AccelSampler getInstance(Context ctx) {
        if (instance == null) {
            synchronized (AccelSampler.class) {
                if (instance == null) {
                    instance = new AccelSampler(ctx);
                }
            }
        }
        return instance;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // No action needed for accuracy changes
    }

    /**
     * Returns sampled accelerometer values as a JSONArray, or null if the sensor hub is unavailable.
     *
     * @return A JSONArray of accelerometer values, or null if unavailable
     */
    public JSONArray readSensorSnapshot() {
        // Check if the sensor hub is available
        int sensorHubAvailable = -1;
        try {
            sensorHubAvailable = EnvUtils.getSensorHub() != null ? 1 : 0;
        } catch (Throwable ignored) {
        }
        if (sensorHubAvailable != 1) {
            return null;
        }
        registerSensor();
        int timeoutCount = 0;
        JSONArray values;
        try {
            synchronized (this) {
                // Wait up to 10 seconds for sensor data to be ready
                while (sampleReady == 0 && timeoutCount < 10) {
                    timeoutCount++;
                    wait(1000L); // Wait for approximately 1 second
                }
            }
        } catch (Exception ignored) {
            pgla.a(16777217, 0, 0L, "", new byte[0]);
        } finally {
            // Build the result and release the sensor on every path
            values = new JSONArray();
            values.put(new BigDecimal(latestValues[0]).setScale(2, 4));
            values.put(new BigDecimal(latestValues[1]).setScale(2, 4));
            values.put(new BigDecimal(latestValues[2]).setScale(2, 4));
            unregisterSensor();
            sampleReady = 0;
        }
        return values;
    }

    /**
     * Serializes the most recent 50 accelerometer samples into a separator-joined string.
     *
     * @return String of sampled accelerometer values, or null if no samples
     */
    public synchronized String serializeSamples() {
        StringBuilder sb = new StringBuilder();
        int total = samples.size();
        if (total <= 0) {
            return null;
        }
        try {
            List samplesView = samples.subList((total - 50 <= 0) ? 0 : (total - 50), total);
            if (samplesView.size() > 0) {
                for (Object obj : samplesView) {
                    JSONArray arr = (JSONArray) obj;
                    if (arr != null) {
                        sb.append(arr.get(0).toString());
                        sb.append((String) pgla.a(16777217, 0, 0L, "", new byte[0]));
                        sb.append(arr.get(1).toString());
                        sb.append((String) pgla.a(16777217, 0, 0L, "", new byte[0]));
                        sb.append(arr.get(2).toString());
                        sb.append((String) pgla.a(16777217, 0, 0L, "", new byte[0]));
                    }
                }
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
        } catch (Throwable ignored) {
        }
        return sb.toString();
    }

    /**
     * Records a new accelerometer sample if the sensor is available, and ensures the sample list does not grow too large.
     */
    public synchronized void recordSample() {
        JSONArray snapshot = readSensorSnapshot();
        if (snapshot == null) {
            return;
        }
        samples.add(snapshot);
        try {
            int total = samples.size();
            if (total > 100) {
                // Keep only the most recent 50 samples
                ArrayList subList = new ArrayList(samples.subList(total - 50, total));
                samples.clear();
                samples = subList;
            }
        } catch (Throwable ignored) {
        }
    }
}
