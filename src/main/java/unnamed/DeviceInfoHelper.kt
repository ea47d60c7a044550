/*
 * Stores a device id per product id in the "device_info" shared preferences and reads it back,
 * with the system's secure id as a fallback. It also builds a JSON description of the device.
 * Reads and writes use the product id GameBusinessSdk reports at that moment, so an id saved under
 * one product is not seen under another.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.relax.game.business.api.GameBusinessSdk
import org.json.JSONObject

/** Device id kept per product, and the device's system description (written from its callers). */
class DeviceInfoHelper {

    fun getSystemJson(): JSONObject = JSONObject()
        .put("brand", Build.BRAND)
        .put("model", Build.MODEL)
        .put("os", "android")
        .put("osVersion", Build.VERSION.RELEASE)
        .put("sdkInt", Build.VERSION.SDK_INT)

    companion object {
        @JvmStatic
        val instance: DeviceInfoHelper by lazy { DeviceInfoHelper() }

        // Without a context it uses the SDK's app context. If that is null too, reads give empty
        // text and saves do nothing.
        private fun prefs(context: Context?) =
            (context ?: GameBusinessSdk.getAppContext())?.getSharedPreferences("device_info", Context.MODE_PRIVATE)

        @JvmStatic
        fun getProductInfo(context: Context?, productId: String): String =
            prefs(context)?.getString(productId, "") ?: ""

        @JvmStatic
        fun saveDeviceId(deviceId: String) {
            prefs(null)?.edit()?.putString(GameBusinessSdk.getProductId(), deviceId)?.apply()
        }

        @JvmStatic
        fun getDeviceId(context: Context): String =
            getProductInfo(context, GameBusinessSdk.getProductId()).ifEmpty {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            }
    }
}
