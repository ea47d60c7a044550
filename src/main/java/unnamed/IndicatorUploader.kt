/*
 * Builds a JSON object of device and network states and posts it to the indicator collection
 * endpoint through JsonRequestBuilder. Most true/false states are compared with the copy kept in
 * the "SceneAdExt_SP" preferences; a state is added only when isForce is set or the value changed,
 * and the new value is then stored. The host comes from testHost or apiHost, depending on the
 * AppConfig2 component, and the outcome goes to the caller's listeners.
 */
package unnamed

import com.android.volley.Response

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import org.json.JSONObject

class IndicatorUploader(context: Context) :
    BaseNetworkClient(
        context
    ) {
    @JvmField
    val appContext: Context = context

    // 上报终端指标
    fun uploadIndicator(
        isForce: Boolean, isShuMengGet: String?,
        callApi: Boolean,
        isNewUser: Boolean?,
        isFirstApi: Boolean,
        isHourApi: Boolean,
        successListener: Response.Listener<JSONObject?>?,
        errorListener: Response.ErrorListener?
    ) {
        val jsonObject = JSONObject()
        // The preferences carry the cached values from one call to the next, which makes the
        // change checks below work.
        val sp = PreferenceStore(
            appContext, "SceneAdExt_SP"
        )
        // An exception stops collection at that point, but the object filled so far is still
        // logged and sent, because the request is built after the try block.
        try {
            if (callApi) {
                // The "00000" key is present only when callApi is true; it is never sent as "0".
                jsonObject.put("00000", "1")
            }
            val shuMengGetCache =
                sp.getString("ext_shumeng_json")
            if (!TextUtils.isEmpty(isShuMengGet) && (isForce || TextUtils.isEmpty(
                    shuMengGetCache)) || shuMengGetCache != isShuMengGet
            ) { // 强制更新、之前没有缓存或者与缓存不同时更新
                jsonObject.put("11001", isShuMengGet)
                // Storing the sent value means a later call with the same value finds it equal to
                // the cache.
                sp.putString("ext_shumeng_json", isShuMengGet)
            }

            // 是否新用户
            if (isNewUser != null) {
                jsonObject.put("11002", if (isNewUser) "1" else "0")
            }
            val isRootGet = sp.getFlag(
                "ext_is_root"
            )
            val isRootCache: Boolean = DeviceStatusHelper.checkCachedFlag()
            // Example: cache false, current true and isForce false gives "11003" = "1" and a
            // stored true; the next call with true again omits the key. All states are sent as "1"
            // or "0" strings.
            if (isForce || isRootGet != isRootCache) { // 强制更新或者与上次的值不同时更新
                jsonObject.put("11003", if (isRootCache) "1" else "0")
                // The cache is written before the request is sent, so if the request fails the
                // changed value is not sent again until it changes back or isForce is set.
                sp.putBoolean("ext_is_root", isRootCache)
            }

            val isAccessibilityServiceEnabledGet = sp.getFlag(
                "ext_is_accessibility_enabled"
            )
            val isAccessibilityServiceEnabled: Boolean =
                DeviceStatusHelper.isAccessibilityServiceEnabled(appContext)
            if (isForce || isAccessibilityServiceEnabledGet != isAccessibilityServiceEnabled) { // 强制更新或者与上次的值不同时更新
                jsonObject.put("11004", if (isAccessibilityServiceEnabled) "1" else "0")
                sp.putBoolean(
                    "ext_is_accessibility_enabled",
                    isAccessibilityServiceEnabled
                )
            }
            val isUsbDebugGet = sp.getFlag(
                "ext_is_usb_debug_setting"
            )
            val isUsbDebug: Boolean =
                DeviceStatusHelper.isDevelopmentSettingEnabled(appContext)
            if (isForce || isUsbDebugGet != isUsbDebug) { // 强制更新或者与上次的值不同时更新
                jsonObject.put("11005", if (isUsbDebug) "1" else "0")
                sp.putBoolean("ext_is_usb_debug_setting", isUsbDebug)
            }

            val isSimCardGet = sp.getFlag(
                "ext_is_sim_card_ready"
            )
            val isSimCard: Boolean = DeviceStatusHelper.isSimReady()
            if (isForce || isSimCardGet != isSimCard) {
                jsonObject.put("11006", if (isSimCard) "1" else "0")
                sp.putBoolean("ext_is_sim_card_ready", isSimCard)
            }
            var isXposedGet = sp.getFlag(
                "ext_is_xposed_exist"
            )
            val isXposed: Boolean = DeviceStatusHelper.setFlagViaReflection()
            if (isForce || isXposedGet != isXposed) {
                jsonObject.put("11007", if (isXposed) "1" else "0")
                sp.putBoolean("ext_is_xposed_exist", isXposed)
            }
            val isWifiGet = sp.getFlag(
                "ext_is_wifi"
            )
            val isWifi: Boolean = NetworkUtils.isWifiConnected()
            if (isForce || isWifiGet != isWifi) {
                jsonObject.put("11008", if (isWifi) "1" else "0")
                sp.putBoolean("ext_is_wifi", isWifi)
            }
            val isVpnConnectedGet = sp.getFlag(
                "ext_is_vpn_connected"
            )
            val isVpnConnected: Boolean =
                DeviceStatusHelper.isVpnConnected(appContext)
            if (isForce || isVpnConnectedGet != isVpnConnected) {
                jsonObject.put("11020", if (isVpnConnected) "1" else "0")
                sp.putBoolean(
                    "ext_is_vpn_connected",
                    isVpnConnected
                )
            }
            // "11023" is sent only on the first call as told by the caller, with no cache
            // comparison.
            if (isFirstApi) {
                jsonObject.put("11023", "1")
            }

            // The charging state has no cache; it is read and sent on every forced or hourly call.
            if (isForce || isHourApi) {
                jsonObject.put(
                    "11024",
                    if (DeviceStatusHelper.isCharging(appContext)) "1" else "0"
                )
            }
            if (isForce) { // 上传运营商名称
                // The operator name is sent only on forced calls.
                jsonObject.put("11010", NetworkUtils.getNetworkOperatorName())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogHelper.info("ext", "接口传参：$jsonObject")
        // 环境
        val api: String
        val adSdkComponent = ComponentRegistry3.getInstance(
            AppConfig2::class.java
        )
        // testHost is used only when the component exists and its config value is 0; a missing
        // component falls back to apiHost.
        api = if (adSdkComponent != null && adSdkComponent.getConfigValue() == 0) {
            testHost
        } else {
            apiHost
        }
        // The final URL is built from the chosen host, the service name and the upload path.
        val finalUrl = DeviceReportBuilder.buildSignString(
            api, "publish_indicator_collect_service",
            "/api/indicator/collect/uploadIndicator"
        )
        val builder = JsonRequestBuilder.newBuilder(MainSdk.getApp())
            .setUrl(finalUrl)
            .setParams(jsonObject)
            .setListener(successListener)
            .setNestedBuilder(errorListener)
            .setMethod(1)
        builder.build2().execute()
    }

    /**
     * No app key is provided for this client.
     */
    override fun getAppKey(): String? = null

    companion object {
        /** Hosts of the indicator service (test and live environment); a setting, so they can point elsewhere. */
        @JvmField
        var testHost = "http://test-server.example/"

        @JvmField
        var apiHost = "https://api-server.example/"
    }
}
