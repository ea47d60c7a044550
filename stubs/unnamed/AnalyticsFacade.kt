// Stand-in for a phone maker's push service client (its init / support check / register calls, which no registry
// serves): no device push service exists here, so push is never supported and a registration answers an error.
package unnamed

import android.content.Context

object AnalyticsFacade {
    private var logEnabled = false

    @JvmStatic
    fun setEnabled(context: Context?, enabled: Boolean) {
        logEnabled = enabled
    }

    @JvmStatic
    fun isEnabled(context: Context?): Boolean = false

    @JvmStatic
    fun trackWithoutPayload(context: Context?, appKey: String?, appSecret: String?, callback: TrackCallback?) {
        callback?.onError(-1, "push service not available")
    }
}
