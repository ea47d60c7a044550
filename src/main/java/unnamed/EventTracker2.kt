/*
 * Handles two tracked event names: both forward the incoming JSON to SensorsTracker, and the first
 * also updates per-template stored state and reports extra properties. State lives in MmkvStore
 * under keys built from a prefix plus the template value; any other event name does nothing.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

class EventTracker2 : ExtensionMarker {
    /**
     * Maps the numeric type to a label; unlisted values give an empty string.
     */
    private fun typeLabel(type: Int): String = when (type) {
        0 -> StringDecoder.decrypt("")
        1 -> StringDecoder.decrypt("")
        2 -> StringDecoder.decrypt("")
        3 -> StringDecoder.decrypt("")
        4 -> StringDecoder.decrypt("")
        5 -> StringDecoder.decrypt("")
        6 -> StringDecoder.decrypt("")
        -1 -> StringDecoder.decrypt("")
        else -> ""
    }

    override fun trackEvent(
        context: Context,
        eventName: String,
        jsonObject: JSONObject
    ) {
        if (eventName == StringDecoder.decrypt("")) {
            SensorsTracker.trackEvent(StringDecoder.decrypt(""), jsonObject)
            val templetName = jsonObject.opt(StringDecoder.decrypt(""))
            // The previous flag is read before it is overwritten with false, so only the first
            // report per template can carry the stored value.
            val isShow = MmkvStore.getBoolean(StringDecoder.decrypt("") + templetName)
            // 再存入新值
            MmkvStore.setBoolean(StringDecoder.decrypt("") + templetName, false)
            // Per-template counter, incremented and saved on every matching event; a null template
            // still yields a key ending in "null".
            val numberShow = (MmkvStore.getInt(StringDecoder.decrypt("") + templetName) + 1)
            MmkvStore.setInt(StringDecoder.decrypt("") + templetName, numberShow)
            val type = typeLabel(jsonObject.optInt(StringDecoder.decrypt("")))
            // Combines template, type label, a double field, the prior flag and the new count.
            val data = JSONObject().apply {
                put(StringDecoder.decrypt(""), templetName)
                put(StringDecoder.decrypt(""), type)
                put(
                    StringDecoder.decrypt(""),
                    jsonObject.optDouble(StringDecoder.decrypt(""))
                )
                put(StringDecoder.decrypt(""), isShow)
                put(StringDecoder.decrypt(""), numberShow)
            }

            EventTracker.trackProperties(data)
        } else if (eventName == StringDecoder.decrypt("")) {
            SensorsTracker.trackEvent(StringDecoder.decrypt(""), jsonObject)
        }
    }
}
