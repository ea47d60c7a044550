/*
 * Builds JSON event payloads and sends them through SensorsTracker.trackEvent. Every key and event
 * name comes from CipherUtil2.decrypt. reportStatus also reads live counters from the
 * TorreRixPacketDataManager singleton. Optional arguments are written only when non-null, so a
 * missing value drops its key from the payload instead of sending null.
 */
package unnamed

import com.ju.lang.web.page.data.TorreRixPacketDataManager
import org.json.JSONObject

object LuckDrawReporter {

    fun reportStatus(status: String, type: String? = null, point: Int? = null) {
        val reportObj = JSONObject().apply {
            put(CipherUtil2.decrypt(""), status)
            put(CipherUtil2.decrypt(""), TorreRixPacketDataManager.getInstance().getLuckDrawCount())
            type?.let { put(CipherUtil2.decrypt(""), it) }
            point?.let { put(CipherUtil2.decrypt(""), it) }
            // This flag is true only when the current video count equals the next target count,
            // both read from the singleton at call time.
            put(CipherUtil2.decrypt(""), TorreRixPacketDataManager.getInstance().getCurrentVideoCount() == TorreRixPacketDataManager.getInstance().getNextTargetVideoCount())
            // Each report also carries one constant key-value pair.
            put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        }
        SensorsTracker.trackEvent(CipherUtil2.decrypt(""), reportObj)
    }

    fun reportState(state: String) {
        val reportObj = JSONObject().apply {
            put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            put(CipherUtil2.decrypt(""), state)
        }
        SensorsTracker.trackEvent(CipherUtil2.decrypt(""), reportObj)
    }

    fun reportPoint(type: String, point: Int, from: String, ecpm: Int? = null, watch: Boolean? = null) {
        val reportObj = JSONObject().apply {
            put(CipherUtil2.decrypt(""), type)
            put(CipherUtil2.decrypt(""), point)
            put(CipherUtil2.decrypt(""), from)
            watch?.let { put(CipherUtil2.decrypt(""), it) }
            ecpm?.let { put(CipherUtil2.decrypt(""), it) }
            put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        }
        SensorsTracker.trackEvent(CipherUtil2.decrypt(""), reportObj)
    }

}
