/*
 * init reads two ROM config values, logs them and syncs AnalyticsFacade tracking to GamePushSdk's
 * setting. When tracking is on, the values go to trackWithoutPayload, whose callback logs each
 * event and passes a successful registration ID to onLogin. Otherwise GetuiPushInitializer runs
 * instead.
 */
package unnamed

import com.relax.game.push.RomUtil
import com.relax.game.push.api.GamePushSdk

class PushInitializer2 : PushInitializer {
    private fun registerPush() {
        // Both values are read with keys from StringDecoder and later passed, in this order, to
        // trackWithoutPayload.
        val primaryValue = RomUtil.getConfigValue(
            GamePushSdk.getContext(),
            StringDecoder.decrypt("")
        )
        val secondaryValue = RomUtil.getConfigValue(
            GamePushSdk.getContext(),
            StringDecoder.decrypt("")
        )

        // String concatenation writes a null value as the text null, so a missing value still
        // logs.
        PushDebugLogger.logDebug(StringDecoder.decrypt("") + primaryValue + StringDecoder.decrypt("") + secondaryValue)
        // This is written before the isEnabled check below, which reads the setting for the same
        // context.
        AnalyticsFacade.setEnabled(GamePushSdk.getContext(), GamePushSdk.isTrackEnabled())
        if (AnalyticsFacade.isEnabled(GamePushSdk.getContext())) {
            AnalyticsFacade.trackWithoutPayload(
                GamePushSdk.getContext(), primaryValue, secondaryValue,
                object : TrackCallback {
                    override fun onSuccess(responseCode: Int) {
                        PushDebugLogger.logDebug(StringDecoder.decrypt("") + responseCode)
                    }

                    override fun onError(code: Int, msg: String?) {
                        // A null msg is appended as the text null rather than failing.
                        PushDebugLogger.logDebug(StringDecoder.decrypt("") + code + StringDecoder.decrypt("") + msg)
                    }

                    override fun onPushTime(responseCode: Int, pushTime: String?) {
                        PushDebugLogger.logDebug(StringDecoder.decrypt("") + responseCode + StringDecoder.decrypt("") + pushTime)
                    }

                    override fun onStatus(responseCode: Int, status: Int) {
                        PushDebugLogger.logDebug(StringDecoder.decrypt("") + responseCode + StringDecoder.decrypt("") + status)
                    }

                    override fun onStatusChanged(responseCode: Int, status: Int) {
                        PushDebugLogger.logDebug(StringDecoder.decrypt("") + responseCode + StringDecoder.decrypt("") + status)
                    }

                    override fun onRegistered(responseCode: Int, registerID: String?) {
                        PushDebugLogger.logDebug(StringDecoder.decrypt("") + responseCode + StringDecoder.decrypt("") + registerID)
                        // onLogin fires only for code 0 with a non-empty ID; for example, code 0
                        // with an empty ID is logged but not forwarded, and a null push callback
                        // skips it too.
                        if (responseCode == 0) {
                            if (!registerID.isNullOrEmpty()) {
                                GamePushSdk.getPushCallback()?.onLogin(
                                    StringDecoder.decrypt(""),
                                    registerID
                                )
                            }
                        }
                    }
                }
            )
        } else {
            // This is the fallback when tracking is off, and the AnalyticsFacade path is not used.
            GetuiPushInitializer().init()
        }
    }

    override fun init() {
        registerPush()
    }
}
