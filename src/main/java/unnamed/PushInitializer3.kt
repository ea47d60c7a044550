/*
 * Sets up vivo push. If the vivo client is already registered, it refreshes it and attaches
 * TokenResultCallback; otherwise it hands over to GetuiPushInitializer. init only delegates to
 * configurePush.
 */
package unnamed

import com.relax.game.push.api.GamePushSdk
import com.vivo.push.PushClient
import com.vivo.push.util.VivoPushException

class PushInitializer3 : PushInitializer {

    @Throws(VivoPushException::class)
    private fun configurePush() {
        val sdkContext = GamePushSdk
        val client = PushClient.getInstance(sdkContext.getContext())
        // GetuiPushInitializer is used only when the vivo client reports it is not registered.
        if (client.isRegistered()) {
            PushDebugLogger.logDebug(StringDecoder.decrypt(""))
            PushClient.getInstance(sdkContext.getContext()).refresh()
            PushClient.getInstance(sdkContext.getContext()).setListener(TokenResultCallback)
        } else {
            GetuiPushInitializer().init()
        }
    }

    @Throws(VivoPushException::class)
    override fun init() {
        configurePush()
    }

}
