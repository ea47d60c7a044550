/*
 * Returns the device's Android ID setting, read once through DeviceIdHelper and then kept in
 * memory for later calls.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

object AndroidIdProvider {

    private var cachedAndroidId = ""

    fun getAndroidId(context: Context): String {
        var androidId = cachedAndroidId
        // An empty cache means no value has been read yet, so the setting is read again; any
        // exception leaves the result empty and uncached.
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = DeviceIdHelper.getSecureSetting(context.contentResolver, "android_id")
                try {
                    cachedAndroidId = androidId
                } catch (_: java.lang.Exception) {
                }
            } catch (_: java.lang.Exception) {
            }
        }
        return androidId
    }
}
