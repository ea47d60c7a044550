/*
 * Callback type that receives one JSONObject; JsonEventSource registers it as a listener.
 */
package unnamed

import org.json.JSONObject

interface JsonDataObserver {
    fun onData(data: JSONObject)
}
