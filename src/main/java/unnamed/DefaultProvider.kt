/*
 * Implements ExtensionBase by passing the event name and properties on to SensorsTracker; the
 * context is not used.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

/** The event handler used when the host names none: it hands each event to Sensors Analytics. */
class DefaultProvider : ExtensionBase {
    override fun trackEvent(context: Context, eventName: String, jsonObject: JSONObject) {
        SensorsTracker.trackEvent(eventName, jsonObject)
    }
}
