package unnamed

import org.json.JSONObject

/**
 * 事件上报工具类
 */
object EventReporter {

    /**
     * 上报事件
     */
    private fun sendEvent(eventType: String, properties: JSONObject) {
        SensorsTracker.trackEvent(eventType, properties)
    }

    /**
     * 上报状态事件
     * @param name 名称
     * @param style 样式（可选）
     * @param state 状态
     */
    fun reportStateEvent(name: String, style: String? = null, state: String) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(""), name)
        if (style != null) {
            properties.put(StringDecoder.decode(""), style)
        }
        properties.put(StringDecoder.decode(""), state)

        sendEvent(StringDecoder.decode(""), properties)
    }

    /**
     * 上报通用状态事件
     * @param status 状态
     * @param content 内容
     * @param time 时间（可选）
     * @param style 样式（可选）
     */
    fun reportStatusEvent(status: String, content: String, time: String? = null, style: String? = null) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(""), status)
        properties.put(StringDecoder.decode(""), content)
        properties.put(StringDecoder.decode(""), style)
        if (time != null) {
            properties.put(StringDecoder.decode(""), time)
        }

        sendEvent(StringDecoder.decode(""), properties)
    }
}
