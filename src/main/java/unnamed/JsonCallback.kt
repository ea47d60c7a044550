package unnamed

import org.json.JSONObject

/** Receives the JSON answer of a request to the app's server. */
interface JsonCallback {
    fun callback(jsonObject: JSONObject)
}
