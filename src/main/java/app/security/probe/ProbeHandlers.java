/*
 * Device and app information handlers, each a ProbeBridge.Handler answering one value when
 * invoked. All reach the application context through ProbeHandlers.ctx(), so those that use it
 * throw a NullPointerException if called before AppContextHolder has a context. A few read key as
 * a cache-file name or property name, and CacheFlushTask also writes value. Answers are boxed Java
 * values: strings, numbers or booleans.
 */
package app.security.probe;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.TimeZone;

/** The device-info handlers TokenRegistry.initSdk registers, one class a command. */
final class ProbeHandlers {
    private ProbeHandlers() {}

    /**
     * Looked up on every call rather than kept, so a context set later is still picked up.
     */
    static Context ctx() {
        return AppContextHolder.getInstance().getAppContext();
    }
}

/** Answers the app's first signing certificate. */
final class SignatureProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // GET_SIGNATURES fills the signatures array; the first entry is taken and toCharsString
        // gives it as hex text.
        return ProbeHandlers.ctx().getPackageManager().getPackageInfo(ProbeHandlers.ctx().getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
    }
}

/** Answers this process's id. */
final class ProcessInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // Boxed to Integer.
        return Process.myPid();
    }
}

/** Answers the active network's type name. */
final class NetworkInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // getActiveNetworkInfo answers null when there is no connection, which maps to an empty
        // string; otherwise a name such as WIFI or MOBILE.
        NetworkInfo info = ((ConnectivityManager) ProbeHandlers.ctx().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }
}

/** Answers whether Bluetooth is on. */
final class BluetoothProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // False both when the device has no adapter (null) and when Bluetooth is off.
        return adapter != null && adapter.isEnabled();
    }
}

/** Answers total bytes of the data partition. */
final class StorageInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // Capacity of the data partition, not its free space.
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }
}

/** Answers total memory. */
final class MemoryInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // getMemoryInfo fills this object in place; totalMem is in bytes.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) ProbeHandlers.ctx().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }
}

/** Answers the time zone id. */
final class TimeZoneProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // An Olson id such as Europe/Paris.
        return TimeZone.getDefault().getID();
    }
}

/** Answers screen width x height in pixels. */
final class DisplayInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        DisplayMetrics dm = ProbeHandlers.ctx().getResources().getDisplayMetrics();
        // Example: 1080 wide and 2400 high gives "1080x2400"; the sizes follow the current
        // orientation.
        return dm.widthPixels + "x" + dm.heightPixels;
    }
}

/** Answers the number of live threads. */
final class ThreadInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // An estimate of live threads in the calling thread's group, not the whole process.
        return Thread.activeCount();
    }
}

/** Answers the app's data directory. */
final class ContextAttrProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // Absolute path of the app's private data directory.
        return ProbeHandlers.ctx().getApplicationInfo().dataDir;
    }
}

/** Answers the app's version name. */
final class AppInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // Flags 0 asks for no extra package data; versionName is null if the manifest sets none.
        return ProbeHandlers.ctx().getPackageManager().getPackageInfo(ProbeHandlers.ctx().getPackageName(), 0).versionName;
    }
}

/** Answers the device model. */
final class DeviceModelProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        return Build.MODEL;
    }
}

/** Answers the battery level in percent. */
final class BatteryLevelProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // BATTERY_PROPERTY_CAPACITY is the remaining charge in percent, 0 to 100.
        return ((BatteryManager) ProbeHandlers.ctx().getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}

/** Answers writes the value to the cache file named by key. */
final class CacheFlushTask extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // key becomes a file name under the cache dir; an existing file is truncated and replaced,
        // and try-with-resources closes the stream even if write throws.
        try (FileOutputStream out = new FileOutputStream(new File(ProbeHandlers.ctx().getCacheDir(), key))) {
            // String.valueOf turns a null value into the text "null"; true is answered only after
            // the write completes, failures propagate as exceptions.
            out.write(String.valueOf(value).getBytes("UTF-8"));
        }
        return true;
    }
}

/** Answers the accelerometer samples. */
final class SensorInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // The format of the answer is whatever AccelSampler's serializeSamples produces.
        return AccelSampler.getInstance(ProbeHandlers.ctx()).serializeSamples();
    }
}

/** Answers the default locale. */
final class LocaleProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // Locale.toString form, such as en_US.
        return Locale.getDefault().toString();
    }
}

/** Answers the number of processors. */
final class CpuInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // Processors available to the VM, which can be fewer than the device has.
        return Runtime.getRuntime().availableProcessors();
    }
}

/** Answers the kernel version. */
final class KernelInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // On Android the os.version property carries the Linux kernel release string.
        return System.getProperty("os.version");
    }
}

/** Answers deletes the cache file named by key. */
final class CacheClearTask extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // File.delete answers false when the file is missing or can't be removed, rather than
        // throwing.
        return new File(ProbeHandlers.ctx().getCacheDir(), key).delete();
    }
}

/** Answers the size of the cache file named by key. */
final class CacheSizeProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // length is 0 for a missing file, so a missing and an empty file look the same.
        return new File(ProbeHandlers.ctx().getCacheDir(), key).length();
    }
}

/** Answers whether the device has NFC. */
final class NfcProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // getDefaultAdapter answers null when there is no NFC hardware, so this reports presence,
        // not whether NFC is switched on.
        return NfcAdapter.getDefaultAdapter(ProbeHandlers.ctx()) != null;
    }
}

/** Answers the screen density in dpi. */
final class WindowInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // For example 160 for mdpi and 480 for xxhdpi.
        return ProbeHandlers.ctx().getResources().getDisplayMetrics().densityDpi;
    }
}

/** Answers the font scale. */
final class FontInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // The user's text-size scale, 1.0 by default.
        return ProbeHandlers.ctx().getResources().getConfiguration().fontScale;
    }
}

/** Answers the number of cameras. */
final class CameraInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // getCameraIdList can throw CameraAccessException, which reaches the caller since invoke
        // declares Throwable.
        return ((CameraManager) ProbeHandlers.ctx().getSystemService(Context.CAMERA_SERVICE)).getCameraIdList().length;
    }
}

/** Answers the ringer mode. */
final class AudioInfoProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // AudioManager ringer modes: 0 silent, 1 vibrate, 2 normal.
        return ((AudioManager) ProbeHandlers.ctx().getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
    }
}

/** Answers milliseconds since boot, sleep excluded. */
final class UsageStatsProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // uptimeMillis stops during deep sleep, unlike the clock ElapsedTimeProvider reads.
        return SystemClock.uptimeMillis();
    }
}

/** Answers the last error kept, as text. */
final class ExceptionReporter extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        Throwable error = ErrorHolder.getInstance().getError();
        // No stored error answers an empty string rather than null; otherwise toString gives the
        // class name and message.
        return error == null ? "" : error.toString();
    }
}

/** Answers the external storage state. */
final class SdCardProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // A state string such as mounted or removed.
        return Environment.getExternalStorageState();
    }
}

/** Answers milliseconds since boot. */
final class ElapsedTimeProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // Unlike uptimeMillis, this keeps counting through deep sleep.
        return SystemClock.elapsedRealtime();
    }
}

/** Answers the system property named by key. */
final class SystemPropertyProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // A null key makes System.getProperty throw NullPointerException; an unknown key answers
        // null.
        return System.getProperty(key);
    }
}

/** Answers always false. */
final class FalseProvider extends ProbeBridge.Handler {
    @Override
    public Object invoke(long id, String key, Object value) throws Throwable {
        // Ignores its arguments and answers the same boxed FALSE every call.
        return Boolean.FALSE;
    }
}
