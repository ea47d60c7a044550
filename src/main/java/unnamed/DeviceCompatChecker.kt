/*
 * Reads a channel string for the context, parses it as an integer and reports whether it is 1, 72
 * or 95, or lies in 17–24 or 37–60. For example, 40 gives true and 25 gives false.
 */
package unnamed

import android.content.Context

object DeviceCompatChecker {
    fun isCompatible(context: Context): Boolean {
        val channelStr = DeviceChannelInfo.getChannel(context, CipherUtil2.decrypt(""))
        // parseInt throws NumberFormatException for a null or non-numeric string, so the method
        // throws instead of returning false.
        val channel = Integer.parseInt(channelStr)
        return ((channel in 17..24) or (
                (channel in 37..60) or (
                        (channel == 1) or (
                                (channel == 72) or (channel == 95)
                                )
                        )
                )
                )
    }
}
