/*
 * Defines how web-facing code wraps an event name in JSON and sends data for a tab.
 */
package unnamed

import org.json.JSONObject

interface WebEventBridge {
    fun buildEventJson(event: String): JSONObject =
        JSONObject().put(StringDecoder.decode(""), event)

    fun sendTabData(tabName: String, data: JSONObject)
}
