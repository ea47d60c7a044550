/*
 * Contract for adding and removing nullable JsonDataObserver instances and emitting JSONObject
 * data.
 */
package unnamed

import org.json.JSONObject

interface JsonEventSource {
    fun register(observer: JsonDataObserver?)
    fun unregister(observer: JsonDataObserver?)
    fun emit(data: JSONObject)
}
