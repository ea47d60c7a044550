/*
 * Contract for a tab page that takes JSON data and a WebEventBridge callback and reports its name
 * and icons.
 */
package unnamed

import org.json.JSONObject

interface TabComponent {
    fun reload()
    fun onSendData(data: JSONObject)
    fun onSetCallback(callback: WebEventBridge)
    fun analysisDataEvent(data: JSONObject): String {
        val string = data.getString(StringDecoder.s(""))
        return string ?: ""
    }
    fun getTabName(): String
    fun getTabUnSelectIcon(): Int
    fun getTabSelectIcon(): Int
}
