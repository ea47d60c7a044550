/*
 * Wraps app events in JSON objects and hands them to SensorsTracker.trackEvent, and sends a
 * one-time profile update through EventLogger for new users.
 */
package unnamed

import com.obraren.game.commongamenew.data.LocalDataManager
import org.json.JSONObject

object EventReporter3 {
    fun reportEvent(name: String, style: String? = null, state: String) {
        val eventJson = JSONObject()
        eventJson.put(StringDecoder.decrypt(""), name)
        // When style is null its key is left out of the event entirely, not stored as null.
        if (style != null) {
            eventJson.put(StringDecoder.decrypt(""), style)
        }
        eventJson.put(StringDecoder.decrypt(""), state)
        SensorsTracker.trackEvent(StringDecoder.decrypt(""), eventJson)
    }

    fun reportNewUserTab(tab: String) {
        val isNewUser = LocalDataManager.newUserState
        // The flag is cleared before the profile is sent, so only the first call while the flag is
        // set reports a tab; every later call does nothing.
        if (isNewUser) {
            LocalDataManager.newUserState = false
            val profileJson = JSONObject()
            profileJson.put(StringDecoder.decrypt(""), tab)
            EventLogger.updateProfile(profileJson, true)
        }
    }

    fun reportStatus(analysisName: String, status: String, statusDuration: String? = null) {
        val eventJson = JSONObject()
        eventJson.put(StringDecoder.decrypt(""), analysisName)
        eventJson.put(StringDecoder.decrypt(""), status)
        // A null duration leaves its key out of the event.
        if (statusDuration != null) {
            eventJson.put(StringDecoder.decrypt(""), statusDuration)
        }
        SensorsTracker.trackEvent(StringDecoder.decrypt(""), eventJson)
    }
}
