package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object EventTracker {
  fun registerSuperProperties(json: JSONObject) {
    SensorsDataAPI.sharedInstance().registerSuperProperties(json)
  }

  fun trackActivity(activity: String) {
    val properties = JSONObject()
    properties.put(decrypt(""), activity)
    EventLogger.trackEvent(decrypt(""), properties)
  }

  fun trackTitle(title: String) {
    val properties = JSONObject()
    properties.put(decrypt(""), title)
    EventLogger.trackEvent(decrypt(""), properties)
  }

  fun trackActivityStatus(activityStatus: String) {
    val properties = JSONObject()
    properties.put(decrypt(""), activityStatus)
    EventLogger.trackEvent(decrypt(""), properties)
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
    if (pushTime != null) {
      properties.put(decrypt(""), pushTime)
    }
    if (openTime != null) {
      properties.put(decrypt(""), openTime)
    }
    EventLogger.trackEvent(decrypt(""), properties)
  }

  fun trackProperties(json: JSONObject) {
    EventLogger.trackEvent(decrypt(""), json)
  }
}
