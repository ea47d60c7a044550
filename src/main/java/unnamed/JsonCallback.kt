/*
 * Subclasses implement callback to handle the parsed JSONObject body.
 */
package unnamed

import org.json.JSONObject

/** Answer of a JSON request: [callback] gets the server's JSON body. */
abstract class JsonCallback {
    abstract fun callback(jsonObject: JSONObject)
}
