/*
 * Keeps module style configs, a parameter map and a new-user day count in memory. loadConfig first
 * fills them from a string stored in LingDongPrefs, then either calls back at once or hands off to
 * fetchConfig. fetchConfig records a request time, asks RequestNetData and parses the reply with
 * Gson. findStyle only reads the loaded list, so it finds nothing before loadConfig has filled it.
 */
package unnamed

import android.util.Log
import com.google.gson.Gson
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.data.LingDongData
import com.valmefen.dong.data.LingDongParamConfigData
import com.valmefen.dong.data.LingDongStyleData
import com.relax.game.data.net.RequestNetData
import org.json.JSONObject

/**
 * 模块样式配置管理
 *
 */
object LingDongConfigManager {

    /**
     * Stays empty until the cache or a successful fetch supplies a list.
     */
    private var styleList: List<LingDongStyleData> = arrayListOf()
    var paramConfigMap: HashMap<String, LingDongParamConfigData> = hashMapOf()
        private set
    var userNewDays = 0
        private set

    //样式为空时先读取本地缓存；缓存未过期则直接回调，否则从服务器加载
    fun loadConfig(onDone: () -> Unit) {
        if (styleList.isEmpty()) {
            val data = Gson().fromJson(
                LingDongPrefs.getStoredAlias(), LingDongData::class.java
            )
            // Only non-null parts of the cached payload replace the fields. userNewDays is copied
            // whenever the payload's data exists.
            data.data?.let {
                it.moduleStyleConfigList?.let { list -> styleList = list }
                it.paramConfigMap?.let { map -> paramConfigMap = map }
                userNewDays = it.userNewDays
            }
        }
        // For example, with a list loaded and a last request 30 minutes ago, the age is 1,800,000
        // ms, below 3,600,000. The callback then runs without a fetch.
        if (!styleList.isEmpty() && !isConfigExpired()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            // While userNewDays is 0 or 1, the current time is stored as a stamp on every load
            // that reaches this point.
            if (userNewDays <= 1) {
                LingDongPrefs.setStoredStamp(System.currentTimeMillis())
            }
            onDone()
            return
        }
        fetchConfig(onDone)
    }

    //从服务器加载配置
    private fun fetchConfig(onComplete: () -> Unit) {
        // When this SDK check fails, no request is sent and onComplete runs immediately.
        if (LingDongSdk.isSdkEnabledAndOaidValid) {
            try {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
                // The time is saved before the request goes out, whether or not the request later
                // succeeds.
                saveRequestTime(System.currentTimeMillis())
                val headers = JSONObject().apply {
                    put(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                RequestNetData.request(headers, object : JsonCallback() {
                    override fun callback(result: JSONObject) {
                        val statusCode = result.optInt(StringDecoder.decode(""))
                        // Any status from 200 to 299 counts as success. For example, 204 passes
                        // and 304 does not.
                        val success = statusCode in 200..299
                        val json = result.optString(StringDecoder.decode(""), "")
                        if (success && json.isNotBlank()) {
                            val resData = Gson().fromJson(json, LingDongData::class.java)
                            if (resData != null) {
                                // The Gson-parsed object is re-serialized and stored, not the raw
                                // reply text.
                                LingDongPrefs.setStoredKey(Gson().toJson(resData))
                            }
                            resData.data?.let { data ->
                                data.moduleStyleConfigList?.let { configList ->
                                    styleList = configList
                                }
                                data.paramConfigMap?.let { configMap ->
                                    paramConfigMap = configMap
                                }
                                userNewDays = data.userNewDays
                            }
                        }
                        // This step and onComplete also run when the status failed or the body was
                        // blank. Callers then continue with whatever config is already in memory.
                        if (userNewDays <= 1) {
                            LingDongPrefs.setStoredStamp(System.currentTimeMillis())
                        }
                        onComplete()
                        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + json)
                    }
                })
            } catch (e: Exception) {
                // If building or sending the request throws, the error is logged and onComplete is
                // not called.
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
                e.printStackTrace()
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            onComplete()
        }
    }

    /**
     * Both moduleType and prdSeries must match, and the first match in list order wins.
     */
    fun findStyle(type: String, product: String): LingDongStyleData? =
        styleList.find { it.moduleType == type && it.prdSeries == product }

    // 判断配置是否过期（超过 1 小时）
    private fun isConfigExpired(): Boolean {
        // 3600000 ms is one hour. A stored time of 0 gives an age far above that, so it counts as
        // expired.
        return System.currentTimeMillis() - lastRequestTime >= 3600000
    }

    // 获取上次请求时间
    private val lastRequestTime: Long
        get() = LingDongPrefs.getStoredExpiry()

    // 保存请求时间
    private fun saveRequestTime(time: Long) {
        LingDongPrefs.setSavedTime(time)
    }
}
