/*
 * Sends tracking events through SensorsTracker.trackEvent, with one method for each stage: load,
 * show, click and close. All four methods have the same shape. Each gets its event name from
 * StringDecoder.decrypt and builds a JSONObject with two entries. The first entry has a key and
 * value that both come from StringDecoder.decrypt. The second entry has a decoded key that holds
 * the caller's state string unchanged.
 */
package unnamed

import org.json.JSONObject

object StateReporter {

    fun reportLoad(state: String) {
        SensorsTracker.trackEvent(
            StringDecoder.decrypt(""), JSONObject().apply {
                put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                // The state argument is a non-null String, so this entry is always present in the
                // event payload.
                put(StringDecoder.decrypt(""), state)
            }
        )
    }

    fun reportShow(state: String) {
        SensorsTracker.trackEvent(
            StringDecoder.decrypt(""), JSONObject().apply {
                put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                put(StringDecoder.decrypt(""), state)
            }
        )
    }

    fun reportClick(state: String) {
        SensorsTracker.trackEvent(
            StringDecoder.decrypt(""), JSONObject().apply {
                put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                put(StringDecoder.decrypt(""), state)
            }
        )
    }

    fun reportClose(state: String) {
        SensorsTracker.trackEvent(
            StringDecoder.decrypt(""), JSONObject().apply {
                put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                put(StringDecoder.decrypt(""), state)
            }
        )
    }

}
