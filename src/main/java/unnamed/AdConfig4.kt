/*
 * Gives a channel ID taken from the device ID, and reports whether the ad SDK says it is
 * installed.
 */
package unnamed

import android.content.Context
import com.ju.lang.ad.TorreRixAdSdk

object AdConfig4 {

    fun getChannelId(context: Context): String {
        return DeviceInfoHelper.getDeviceId(context)
    }

    fun isAdSupported(context: Context): Boolean {
        return TorreRixAdSdk.instance.checkInstalled(context)
    }
}
