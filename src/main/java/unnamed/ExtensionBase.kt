/*
 * A one-method interface; DefaultProvider is the implementation that forwards events to
 * SensorsTracker.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

/** An event handler the SDK host hands its tracked events to. */
interface ExtensionBase {
    fun trackEvent(context: Context, eventName: String, jsonObject: JSONObject)
}
