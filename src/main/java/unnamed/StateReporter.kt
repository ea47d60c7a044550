package unnamed

import org.json.JSONObject

object StateReporter {

    fun reportLoad(state: String) {
        SensorsTracker.trackEvent(
            y50.`O8〇oO8〇88jxhbf`(""), JSONObject().apply {
                put(y50.`O8〇oO8〇88jxhbf`(""), y50.`O8〇oO8〇88jxhbf`(""))
                put(y50.`O8〇oO8〇88jxhbf`(""), state)
            }
        )
    }

    fun reportShow(state: String) {
        SensorsTracker.trackEvent(
            y50.`O8〇oO8〇88jxhbf`(""), JSONObject().apply {
                put(y50.`O8〇oO8〇88jxhbf`(""), y50.`O8〇oO8〇88jxhbf`(""))
                put(y50.`O8〇oO8〇88jxhbf`(""), state)
            }
        )
    }

    fun reportClick(state: String) {
        SensorsTracker.trackEvent(
            y50.`O8〇oO8〇88jxhbf`(""), JSONObject().apply {
                put(y50.`O8〇oO8〇88jxhbf`(""), y50.`O8〇oO8〇88jxhbf`(""))
                put(y50.`O8〇oO8〇88jxhbf`(""), state)
            }
        )
    }

    fun reportClose(state: String) {
        SensorsTracker.trackEvent(
            y50.`O8〇oO8〇88jxhbf`(""), JSONObject().apply {
                put(y50.`O8〇oO8〇88jxhbf`(""), y50.`O8〇oO8〇88jxhbf`(""))
                put(y50.`O8〇oO8〇88jxhbf`(""), state)
            }
        )
    }

}
