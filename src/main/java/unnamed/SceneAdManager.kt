/*
 * Keeps a per-day reward video count and the user's risk settings in the SceneAdExt_SP preference
 * store, filled from two signed requests. queryUserRiskInfo runs first: it resets today's count
 * when the last query was not today, then stores the limit, black and white flags. If asked to
 * refresh, its response handler then calls queryIndicator, which merges the server's count with
 * the local one.
 */
package unnamed

import android.content.Context
import com.android.volley.Response
import com.blankj.utilcode.util.TimeUtils
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max

class SceneAdManager(context: Context) : BaseNetworkClient(context) {
    @JvmField
    val context2: Context = context

    /*
     * 获取指标
     * */
    fun queryIndicator(rewardVideoLimitCount: Int, isBlack: Boolean, isWhite: Boolean) {
        // Uses the same preference file as queryUserRiskInfo, so both work on the same per-day
        // count.
        val sp = PreferenceStore(context2, "SceneAdExt_SP")
        val param = JSONObject()
        val array = JSONArray()
        array.put("32002")
        param.put("indicatorCodeList", array)
        val config = ComponentRegistry3.getInstance(
            AppConfig2::class.java
        )
        // The test base is used only when the registered config exists and its value is 0;
        // otherwise the production base is used.
        val url = DeviceReportBuilder.buildSignString(if (config != null && config.configValue == 0) "http://test-api.example/" else "https://api.example/",
            "publish_indicator_service",
            "/api/indicator/queryIndicator")
        val application = MainSdk.getApp()
        JsonArrayRequest.JsonArrayBuilder(
            application,
            VolleyQueues.getSecureQueue(application)
        )
            .setUrl(url)
            .setParams(param)
            .setListener(Response.Listener<JSONArray> { response ->
                LogHelper.info("ext", "获取指标 = $response")
                // A null or empty array leaves the stored count untouched.
                if (response == null || response.length() == 0) {
                    return@Listener
                }
                // Reads indicatorValue from the first element only, using -1 when the field is
                // missing.
                val serverRewardVideoCount = (response[0] as JSONObject).optInt("indicatorValue", -1)
                // The count is stored under the current date string, so each day has its own key.
                val localRewardVideoCount = sp.getInt(StartupReporter.getDateString())
                // Keeps the larger count: server 7 and local 5 stores 7, while server 3 and local
                // 5 keeps 5 with no write.
                val currentRewardVideoCount = max(serverRewardVideoCount, localRewardVideoCount)
                if (localRewardVideoCount != currentRewardVideoCount)
                    sp.putInt(StartupReporter.getDateString(), currentRewardVideoCount)
                LogHelper.info("ext", "localRewardVideoCount = $localRewardVideoCount")
                LogHelper.info("ext", "serverRewardVideoCount = $serverRewardVideoCount")
                LogHelper.info("ext", "currentRewardVideoCount = $currentRewardVideoCount")
                // The limit and the two flags are only logged here; they do not change the stored
                // count.
                LogHelper.info("ext", "rewardVideoLimitCount = $rewardVideoLimitCount")
                LogHelper.info("ext", "isBlack = $isBlack")
                LogHelper.info("ext", "isWhite = $isWhite")
            })
            .setNestedBuilder(Response.ErrorListener { error -> LogHelper.info("ext", "获取指标失败 msg = " + error.localizedMessage) })
            .setMaxRetries(1)
            .build2()
            .execute()
    }
    /*
     * 获取广告数量限制和策略
     * */
    fun queryUserRiskInfo(needRefresh: Boolean) {
        // Opens the same preference file as queryIndicator.
        val sp = PreferenceStore(context2, "SceneAdExt_SP")
        val lastQueryTime = sp.getLong("ext_last_query_time")
        // A missing timestamp (0) or one from an earlier day resets today's count to 0 before the
        // request is sent.
        if (lastQueryTime <= 0 || !TimeUtils.isToday(lastQueryTime))
            sp.putInt(StartupReporter.getDateString(), 0)
        val param = JSONObject()
        val config2 = ComponentRegistry3.getInstance(
            AppConfig2::class.java
        )
        val url = DeviceReportBuilder.buildSignString(  if (config2 != null && config2.configValue == 0) "http://test-api.example/" else "https://api.example/",
            "publish_indicator_service",
            "/api/risk/queryUserRiskInfo")
        JsonRequestBuilder.newBuilder(MainSdk.getApp())
            .setUrl(url)
            .setParams(param)
            .setListener(Response.Listener<JSONObject> { response ->
                LogHelper.info("ext", "获取风险等级和限制策略 = $response")
                if (response != null) {
                    sp.putString("ext_user_risk_info", response.toString())
                }
                // If the response is null or lacks a field, the defaults -1, false and false are
                // still stored, replacing earlier values.
                val rewardVideoLimitCount = response?.optInt("rewardVideoLimitCount", -1) ?: -1
                val isBlack = response?.optBoolean("isBlack", false) ?: false
                val isWhite = response?.optBoolean("isWhite", false) ?: false
                sp.putInt("ext_reward_video_limit_count", rewardVideoLimitCount)
                sp.putBoolean("ext_black", isBlack)
                sp.putBoolean("ext_white", isWhite)
                // queryIndicator is called only from inside this success handler, so the risk
                // settings are already saved before the indicator count is merged.
                if (needRefresh) queryIndicator(rewardVideoLimitCount, isBlack, isWhite)
            })
            .setNestedBuilder(Response.ErrorListener { error ->
                LogHelper.info("ext", "获取风险等级和限制策略失败 msg = " + error.localizedMessage)
            })
            .setMaxRetries(1)
            .build2()
            .execute()
        // The timestamp is written once the request has been started, whether or not a response
        // arrives.
        sp.putLong("ext_last_query_time", System.currentTimeMillis())
    }

    /**
     * Returns no app key for requests made by this client.
     */
    override fun getAppKey(): String? {
        return null
    }
}
