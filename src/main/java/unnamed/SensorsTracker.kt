/*
 * JvmStatic lets Java call trackEvent directly; the name and nullable properties go to the shared
 * SensorsDataAPI instance as given.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Sends an event with its properties to the Sensors Analytics SDK. */
object SensorsTracker {
    @JvmStatic
    fun trackEvent(eventName: String, properties: JSONObject?) {
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }
}
