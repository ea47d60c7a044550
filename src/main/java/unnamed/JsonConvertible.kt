/*
 * Contract for objects convertible to an org.json JSONObject; may return null.
 */
package unnamed

import org.json.JSONObject

interface JsonConvertible {
    fun toJsonObject(): JSONObject?
}
