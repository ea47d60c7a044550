/*
 * Initializes the igexin PushManager with the application context from GamePushSdk when init is
 * called. In debug mode it also sends the push library's log lines to PushDebugLogger.
 */
package unnamed

import com.igexin.sdk.IUserLoggerInterface
import com.igexin.sdk.PushManager
import com.relax.game.push.api.GamePushSdk

class GetuiPushInitializer : PushInitializer {
    private fun initGetui() {
        PushDebugLogger.logDebug(CipherUtil2.decrypt(""))
        val pushManager = PushManager.getInstance()
        val sdk = GamePushSdk.instance
        pushManager.initialize(sdk.applicationContext)
        // The debug logger is attached only after initialize and only when the SDK's debug flag is
        // set; otherwise the library's logs are not forwarded.
        if (sdk.isDebugMode) {
            PushManager.getInstance().setDebugLogger(
                sdk.applicationContext,
                object : IUserLoggerInterface {
                    // Each message is passed through unchanged.
                    override fun log(s: String) {
                        PushDebugLogger.logDebug(s)
                    }
                })
        }
    }

    override fun init() {
        initGetui()
    }
}
