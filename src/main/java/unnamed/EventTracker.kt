/*
 * Sends analytics events: each track method fills a new JSONObject whose keys, like the event
 * name, come from decrypt, then passes it to SensorsTracker.trackEvent. registerSuperProperties
 * goes directly to the SensorsDataAPI shared instance, whose super properties the SDK attaches to
 * later events.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.CipherUtil2.decrypt

object EventTracker {
  fun registerSuperProperties(json: JSONObject) {
    SensorsDataAPI.sharedInstance().registerSuperProperties(json)
  }

  fun trackActivity(activity: String) {
    val properties = JSONObject()
    properties.put(decrypt(""), activity)
    SensorsTracker.trackEvent(decrypt(""), properties)
  }

  fun trackTitle(title: String) {
    val properties = JSONObject()
    properties.put(decrypt(""), title)
    SensorsTracker.trackEvent(decrypt(""), properties)
  }

  fun trackActivityStatus(activityStatus: String) {
    val properties = JSONObject()
    properties.put(decrypt(""), activityStatus)
    SensorsTracker.trackEvent(decrypt(""), properties)
  }

  fun trackPush(
    activityStatus: String,
    pushTitle: String,
    isPicture: Boolean,
    isMusic: Boolean,
    pushTime: Int? = null,
    openTime: Int? = null,
  ) {
    val properties = JSONObject()
    properties.put(decrypt(""), activityStatus)
    properties.put(decrypt(""), pushTitle)
    properties.put(decrypt(""), isPicture)
    properties.put(decrypt(""), isMusic)
    // pushTime and openTime are optional, and a null value leaves its key out of the payload
    // instead of storing a JSON null.
    if (pushTime != null) {
      properties.put(decrypt(""), pushTime)
    }
    if (openTime != null) {
      properties.put(decrypt(""), openTime)
    }
    SensorsTracker.trackEvent(decrypt(""), properties)
  }

  /**
   * Sends the caller's object unchanged, and no keys are added here.
   */
  fun trackProperties(json: JSONObject) {
    SensorsTracker.trackEvent(decrypt(""), json)
  }
}
