/*
 * Listens for vivo push state codes and, on code 0, reads the client token and passes it to the
 * GamePushSdk push callback's onLogin.
 */
package unnamed

import com.relax.game.push.api.GamePushSdk
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient

object TokenResultCallback : IPushActionListener {
    override fun onStateChanged(code: Int) {
        PushDebugLogger.logDebug(StringDecoder.decrypt("") + code)
        if (code == 0) {
            val uid = PushClient.getInstance(GamePushSdk.getContext()).getToken()
            val callback = GamePushSdk.getPushCallback()
            // When no push callback is set, the token is dropped and nothing is reported.
            callback?.onLogin(StringDecoder.decrypt(""), uid)
        }
    }
}
