/*
 * Fetches a product's list of ad position identifiers from a remote service and saves the returned
 * JSON array in local preferences. queryAdPositionsAsync is the public entry point and hands the
 * work to ThreadHelper.runInBackground, which calls fetchAdPositions. That method gets a signed
 * URL from DeviceReportBuilder, sends a GET, decodes the body with Convert.decode, parses it as
 * JSON and writes its "data" array to the "SceneAdExt_SP" store. Failures are only logged, so
 * callers can see a result only by reading that preference.
 */
package unnamed

import com.talratra.guang.convert.Convert
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * 广告位请求工具类
 */
object AdPositionFetcher {

    /**
     * 同步请求广告位配置并存储
     */
    private fun fetchAdPositions(productId: String, useAlternativeIdentifier: Boolean) {
        // A true flag sends prdType=1 and false sends prdType=2.
        val adUnitType = if (useAlternativeIdentifier) "1" else "2"
        try {
            // The user token, service name and path with query (positionType is always 6) go to
            // buildSignString, and its return value is used as the complete URL.
            val url = URL(DeviceReportBuilder.buildSignString(DeviceReportBuilder.getUserToken(), "commerce_adp_assist_service", "/extra/riskQueryPrdAndTypeList?prdId=$productId&positionType=6&prdType=$adUnitType"))
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.connectTimeout = 5000
            connection.readTimeout = 10000
            // The connect and read timeouts are 5 and 10 seconds; going past either one throws,
            // and the catch below handles it.
            connection.connect()

            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val builder = StringBuilder()
                // readLine removes line terminators, so the lines are joined into one unbroken
                // string before decoding.
                BufferedReader(InputStreamReader(connection.inputStream)).use { reader ->
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                    builder.append(line)
                    }
                }
                val response = builder.toString()
                    // The raw body is not JSON until Convert.decode converts it; the decoded text
                    // is what gets parsed and logged.
                    val decryptedData = Convert.decode(response)
                LogHelper.info("ext", "request url:\n$url response:$decryptedData")

                val jsonObject = JSONObject(decryptedData)
                val dataArray = jsonObject.optJSONArray("data")

                // A missing or empty "data" array skips the write and leaves any earlier stored
                // list in place.
                if (dataArray != null && dataArray.length() > 0) {
                    LogHelper.info(
                        "ext",
                        "产品ID：$productId " + "后台配置的激励视频广告位ID列表：" + dataArray
                    )
                    val context = MainSdk.getApp()
                    val pref = PreferenceStore(context, "SceneAdExt_SP")
                    // The array is stored as JSON text, so readers of this key must parse it back
                    // into an array.
                    pref.putString("ext_reward_video_ad_position_array", dataArray.toString())
                }

                connection.disconnect()
            } else {
                LogHelper.info(
                  "ext", "request url:\n$url code:${connection.responseCode}"
                )
            }
        } catch (e: Exception) {
            // Every exception is logged and swallowed here, including network errors and malformed
            // decoded JSON, so nothing reaches the caller.
            LogHelper.info("ext", "queryPrdAndTypeList fail " + e.localizedMessage)
        }
    }

    /**
     * 异步请求广告位配置并存储
     */
    fun queryAdPositionsAsync(productId: String, useAlternativeIdentifier: Boolean) {
        ThreadHelper.runInBackground {
            fetchAdPositions(productId,useAlternativeIdentifier)
        }
    }
}
