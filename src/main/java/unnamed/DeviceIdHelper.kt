/*
 * Wraps the device-identifier read from TelephonyManager and the Settings.Secure string read, both
 * annotated for method hooking, and caches their results in process-wide singleton state. The two
 * IMEI methods share cachedImei and lastQueryTime, so a value fetched through either is returned
 * by both. An IMEI is fetched only when a runtime permission check passes, and a nonblank result
 * is kept for the life of the process. Secure settings are cached for one key only; every other
 * name goes straight to the platform.
 */
package unnamed

import android.content.ContentResolver
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.content.ContextCompat

import com.relax.plugin.privacymethodhook.annotation.AsmMethodHook

object DeviceIdHelper {

    private val tag = StringDecoder.decode("")

    // 缓存机制
    private var cachedImei: String = ""
    /**
     * Cache for the single matching Secure key; blank means not yet read, or the platform returned
     * null or blank, which forces a fresh read on the next call.
     */
    private var cachedSecureValue: String = ""
    /**
     * Stays 0 until a permitted query runs; set on every permitted query even when the result is
     * blank.
     */
    private var lastQueryTime: Long = 0
    /**
     * 60 000 ms window during which no fresh IMEI query is made.
     */
    private const val CACHE_VALIDITY_PERIOD = 60 * 1000

    /**
     * IMEI获取拦截方法
     * 1. 检查缓存有效性（1分钟内重复调用）
     * 2. 静默权限检查
     * 3. 缓存非空值
     * 4. 无论是否成功均返回缓存值
     */
    @JvmStatic
    @AsmMethodHook(oriClass = TelephonyManager::class, oriAccess = 182)
    fun getImei(telephonyManager: TelephonyManager): String {
        // 1. 缓存有效性检查（1分钟内重复调用）
        if (lastQueryTime > 0 && System.currentTimeMillis() - lastQueryTime <= CACHE_VALIDITY_PERIOD) {
            Log.i(tag, StringDecoder.decode(""))
            return cachedImei
        }

        // 2. 缓存非空检查
        if (cachedImei.isNotBlank()) {
            // Once a nonblank IMEI is cached it is returned forever, so the time window only
            // matters while the cache is blank.
            Log.i(tag, StringDecoder.decode(""))
            return cachedImei
        }

        // 3. 静默权限检查（无弹窗）
        val hasPermission = ContextCompat.checkSelfPermission(
            MainSdk.getApp(),
            StringDecoder.decode("")
        ) == PackageManager.PERMISSION_GRANTED

        if (hasPermission) {
            // API 26 and above read imei; older releases read deviceId.
            val retrievedImei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager.imei // Android 8.0+
            } else {
                @Suppress("DEPRECATION")
                telephonyManager.deviceId // Android 8.0以下
            }

            // 记录有效值
            if (!retrievedImei.isNullOrBlank()) {
                cachedImei = retrievedImei
            }
            // The timestamp is stamped even on a blank result, throttling retries: a blank read at
            // time t makes a call at t+30s return blank without querying, and a call at t+61s
            // query again.
            lastQueryTime = System.currentTimeMillis()
            Log.i(tag, StringDecoder.decode(""))
        }

        // 无论是否获取成功，都返回缓存值
        return cachedImei
    }

    /**
     * 读取Settings.Secure，特定键的值会被缓存
     */
    @JvmStatic
    @AsmMethodHook(oriClass = Settings.Secure::class, oriAccess = 184)
    fun getSecureSetting(contentResolver: ContentResolver, name: String): String {
        // Only the one matching name is cached; all others pass through.
        if (StringDecoder.decode("") == name) {
            if (cachedSecureValue.isBlank()) {
                val originalValue = Settings.Secure.getString(contentResolver, name)
                cachedSecureValue = originalValue ?: ""
                Log.i(tag, StringDecoder.decode(""))
            } else {
                Log.i(tag, StringDecoder.decode(""))
            }
            return cachedSecureValue
        } else {
            return Settings.Secure.getString(contentResolver, name)
        }
    }

    /**
     * Same logic as getImei over the same shared fields.
     */
    @JvmStatic
    @AsmMethodHook(oriClass = TelephonyManager::class, oriAccess = 182)
    fun getImeiCompat(telephonyManager: TelephonyManager): String {
        // 1. 缓存有效性检查（1分钟内重复调用）
        if (lastQueryTime > 0 && System.currentTimeMillis() - lastQueryTime <= CACHE_VALIDITY_PERIOD) {
            Log.i(tag, StringDecoder.decode(""))
            return cachedImei
        }

        // 2. 缓存非空检查
        if (cachedImei.isNotBlank()) {
            Log.i(tag, StringDecoder.decode(""))
            return cachedImei
        }
        // 3. 静默权限检查（无弹窗）
        val hasPermission = ContextCompat.checkSelfPermission(
            MainSdk.getApp(),
            StringDecoder.decode("")
        ) == PackageManager.PERMISSION_GRANTED

        if (hasPermission) {
            val retrievedImei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager.imei // Android 8.0+
            } else {
                @Suppress("DEPRECATION")
                telephonyManager.deviceId // Android 8.0以下
            }

            // 记录有效值
            if (!retrievedImei.isNullOrBlank()) {
                cachedImei = retrievedImei
            }
            lastQueryTime = System.currentTimeMillis()
            Log.i(tag, StringDecoder.decode(""))
        }
        // 无论是否获取成功，都返回缓存值
        return cachedImei
    }
}
