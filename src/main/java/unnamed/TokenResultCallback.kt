package unnamed

import com.relax.game.push.api.GamePushSdk

object TokenResultCallback : ResultCallback7 {
    override fun onTokenResult(code: Int) {
        PushDebugLogger.logDebug(StringDecoder.decrypt("") + code)
        if (code == 0) {
            val uid = PushClient.getInstance(GamePushSdk.getContext()).getToken()
            val callback = GamePushSdk.getCallback()
            callback?.onLogin(StringDecoder.decrypt(""), uid)
        }
    }
}
