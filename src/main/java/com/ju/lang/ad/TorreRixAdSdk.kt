/*
 * Wraps the MainSdk and NativeBridge entry points behind one instance API for host apps, covering
 * initialization, login, agreement pages, device identifiers and ad callbacks. Both init paths
 * first run buildConfig, which copies a ConfigHolder into an EnvConfig and also stores the
 * presenter factory and enabled flag that getConfig and isEnabled later return. Most other methods
 * forward to a single MainSdk call and adapt Kotlin lambdas to the SDK's callback interfaces,
 * replacing null values with empty strings in places. The ad status listener lives in one field
 * that both setters overwrite and the getter reads back.
 */
package com.ju.lang.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ju.lang.ad.constants.TorreRixAdSource
import com.ju.lang.ad.constants.TorreRixAgreementState
import com.talratra.guang.base.beans.UserInfo
import com.talratra.guang.base.beans.ali.AliLoginResult
import com.talratra.guang.base.beans.ali.IAliCallback
import com.talratra.guang.base.beans.wx.IWxCallback
import com.talratra.guang.base.beans.wx.WxLoginResult
import org.json.JSONObject
import unnamed.AccountApplyInfo
import unnamed.EnvConfig
import unnamed.AdLoader
import unnamed.AdPresenterFactory
import unnamed.AdRequestLoader
import unnamed.AdStatusListener
import unnamed.ConfigCallback2
import unnamed.CipherUtil2
import unnamed.DebugToolConfig
import unnamed.DefaultAdViewFactory
import unnamed.DeviceIds
import unnamed.DeviceInfo
import unnamed.AdEventListener
import unnamed.NativeBridge
import unnamed.ResultCallback
import unnamed.ShaHasher
import unnamed.StartupReporter
import unnamed.StateListener
import unnamed.TripleCallbackAdapter
import unnamed.ConfigHolder
import unnamed.MainSdk

class TorreRixAdSdk {


    /**
     * Initializes the SDK synchronously. Because buildConfig runs first, calling init again
     * replaces the stored presenter factory and enabled flag with the new params.
     */
    fun init(application: Application, params: ConfigHolder) {
        val config: EnvConfig = buildConfig(params)
        MainSdk.initForProcess(application, config)
    }

    fun setDisabled(application: Application, disable: Boolean) {
        MainSdk.initCoreWithDebug(application, disable)
    }

    fun onResume(activity: Activity) {
        MainSdk.onActivityStarted(activity)
    }

    fun reportSource(source: TorreRixAdSource) {
        MainSdk.registerListener(source.type, null)
    }

    fun getPrdData(prdId: String): String {
        return MainSdk.transformString(prdId)
    }

    /**
     * Registers a WeChat callback that reports only the user id. A null UserInfo or a null userId
     * both reach the caller as an empty string, and the authorization result is ignored.
     */
    fun requestUserId(callback: (userId: String) -> Unit) {
        MainSdk.setWxCallback(object : IWxCallback {
            override fun loginCallback(bean: UserInfo?) {
                callback(bean?.userId ?: "")
            }

            override fun onWxLoginAuthorizeResult(result: WxLoginResult?) {}
        })
    }

    fun createAdBuilder(): AdLoader {
        return AdLoader()
    }

    /**
     * Holds the listener set through either setter. It stays null until one of them is called, and
     * setAdCallback(null) clears it again.
     */
    private var adStatusCallback: AdStatusListener? = null

 /**
  * Set by buildConfig from params.presenterFactory, which may be null. In that case getConfig
  * creates a DefaultAdViewFactory on the next read.
  */
 private var config: AdPresenterFactory? = null

    /**
     * Creates the default factory lazily and keeps it, so repeated calls return the same object
     * until another init replaces it. The check and assignment are not synchronized.
     */
    fun getConfig(): AdPresenterFactory {
        if (config == null) {
            config = DefaultAdViewFactory()
        }
        return config!!
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Mirrors params.enabledFlag from the latest buildConfig call. It reads false until init or
     * initAsync has run.
     */
    private var enabled = false

    fun showAgreement(activity: Activity) {
        NativeBridge.openPage(activity)
    }
 /**
  * Returns null when MainSdk has no tracker yet. Otherwise it copies six of the tracker's fields
  * into a new DeviceIds in constructor order.
  */
 fun getAdInfo(): DeviceIds? {
        val ids = MainSdk.getTracker() ?: return null
        return DeviceIds(
            ids.appId,
            ids.osVersion,
            ids.deviceId,
            ids.packageName,
            ids.channelCode,
            ids.versionName
        )
    }

    fun setAdStatusCallback(adStatusCallback: AdStatusListener) {
        this.adStatusCallback = adStatusCallback
    }

    fun getVersionCode(): Int {
        return MainSdk.getSdkVersionCode()
    }

    fun getAdStatusCallback(): AdStatusListener? {
        return adStatusCallback
    }

    fun isReady(): Boolean {
        return MainSdk.isCoreReady()
    }

    fun processData(data: String): String {
        return MainSdk.signRequest(data)
    }

    fun newLoader(): AdRequestLoader {
        return AdRequestLoader()
    }

    /**
     * Builds the same config as init but hands it to StartupReporter.setupSdk. The result, code
     * and message passed back are discarded by NoOpListener.
     */
    fun initAsync(application: Application, params: ConfigHolder) {
        val config: EnvConfig = buildConfig(params)
        StartupReporter.setupSdk(application, config, NoOpListener)
    }

    private object NoOpListener : ResultCallback {
        override fun onResult(result: Boolean, code: Int, message: String) {}
    }

    fun reportAdPosition(posId: String, posName: String, sourceId: String, placeId: String) {
        MainSdk.recordError(posId, posName, sourceId, placeId)
    }

    /**
     * Copies every field of the DebugToolConfig into AccountApplyInfo by position. The argument
     * order must match the constructor exactly, because a swapped pair of same-typed fields would
     * still compile.
     */
    fun queryResult(resultCode: Int, callback: (result: AccountApplyInfo) -> Unit) {
        MainSdk.notifyTopActivity(resultCode, object : ConfigCallback2  {
            override fun onResult(r: DebugToolConfig) {
                callback(
                    AccountApplyInfo(r.visible2,
                        r.name,
                        r.url2,
                        r.category,
                        r.label,
                        r.key,
                        r.owner,
                        r.debug,
                        r.hidden,
                        r.timestamp,
                        r.enabled3,
                        r.description,
                        r.summary,
                        r.title,
                        r.visible,
                        r.priority,
                        r.maxSize,
                        r.enabled,
                        r.url,
                        r.cancelable,
                        r.names,
                        r.timeoutMillis,
                        r.enabledOverride,
                        r.retryCount,)
                )
            }
        })
    }

    /**
     * Unlike setAdStatusCallback, this accepts null, so it can be used to remove a listener.
     */
    fun setAdCallback(adStatusCallback: AdStatusListener?) {
        this.adStatusCallback = adStatusCallback
    }

    fun closeAgreement(activity: Activity) {
        NativeBridge.setActivity(activity)
    }

    fun setExtra(code: Int, value: String) {
        MainSdk.logMessage(code, value)
    }

    /**
     * Any version code of zero or below is replaced by the fixed fallback. For example, 0 or -1
     * returns 31002, while 7 returns 7 unchanged.
     */
    fun getInitCode(): Int {
        val code = MainSdk.getSdkVersionCode()
        return if (code <= 0) 31002 else code
    }

    fun release() {
        MainSdk.startSync()
    }

    /**
     * Beyond building the EnvConfig, this writes the config and enabled fields, so it must run
     * before getConfig or isEnabled are expected to reflect the params.
     */
    private fun buildConfig(params: ConfigHolder): EnvConfig {
        config = params.presenterFactory
        enabled = params.enabledFlag
        // String params are converted here. hostName and message become true only for the text
        // "true", ignoring case, and any other text gives false. region falls back to 0 when it is
        // not an integer, so "15" gives 15 and "abc" gives 0. lazyInit is always false.
        return EnvConfig.builder()
            .cachePolicy(params.pageCount.toString())
            .logEnabled(params.enabledFlag)
            .sdkEnabled(params.hostName.toBoolean())
            .osVersion(params.message.toBoolean())
            .iconUrl(params.bannerUrl)
            .timeoutMs(params.region.toIntOrNull() ?: 0)
            .appKey(params.pageFooter)
            .maxAdCount(params.gdprConsent)
            .appId(params.appId)
            .appName(params.appName)
            .productId(params.productId)
            .channel(params.channel)
            .subChannel(params.subChannel)
            .userId(params.userId)
            .oaid(params.oaid)
            .androidId(params.androidId)
            .imei(params.imei)
            .macAddress(params.macAddress)
            .deviceModel(params.deviceModel)
            .deviceBrand(params.deviceBrand)
            .screenWidth(params.screenWidth)
            .screenHeight(params.screenHeight)
            .language(params.language)
            .country(params.country)
            .timezone(params.timezone)
            .networkType(params.networkType)
            .carrier(params.carrier)
            .versionName(params.versionName)
            .privacyConsent(params.gdprConsent)
            .versionCode(params.versionCode)
            .serverUrl(params.serverUrl)
            .reportUrl(params.reportUrl)
            .configUrl(params.configUrl)
            .privacyUrl(params.privacyUrl)
            .agreementUrl(params.agreementUrl)
            .wxAppId(params.wxAppId)
            .wxUniversalLink(params.wxUniversalLink)
            .qqAppId(params.qqAppId)
            .aliAppId(params.aliAppId)
            .splashTimeout(params.splashTimeout)
            .rewardTimeout(params.rewardTimeout)
            .retryCount(params.retryCount)
            .cacheSize(params.cacheSize)
            .cacheExpireTime(params.cacheExpireTime)
            .testMode(params.testMode)
            .debugLog(params.debugLog)
            .useTextureView(params.useTextureView)
            .allowLocation(params.allowLocation)
            .allowPhoneState(params.allowPhoneState)
            .allowWifiState(params.allowWifiState)
            .allowStorage(params.allowStorage)
            .personalizedAds(params.personalizedAds)
            .darkMode(params.darkMode)
            .multiProcess(params.multiProcess)
            .autoPlay(params.autoPlay)
            .muteVideo(params.muteVideo)
            .showNotification(params.showNotification)
            .downloadConfirm(params.downloadConfirm)
            .supportPopup(params.supportPopup)
            .keepAlive(params.keepAlive)
            .pushEnabled(params.pushEnabled)
            .statisticsEnabled(params.statisticsEnabled)
            .crashReport(params.crashReport)
            .antiCheat(params.antiCheat)
            .riskControl(params.riskControl)
            .appStartTime(params.appStartTime)
            .installTime(params.installTime)
            .firstLaunch(params.firstLaunch)
            .processName(params.processName)
            .mainActivity(params.mainActivity)
            .launchActivity(params.launchActivity)
            .hostAppVersion(params.hostAppVersion)
            .userAgent(params.userAgent)
            .lazyInit(false)
            .build()
    }

    /**
     * Only an empty channel from MainSdk triggers the CipherUtil2.decrypt fallback. Any non-empty
     * channel is returned as is.
     */
    fun getChannel(): String {
        val channel = MainSdk.getChannel()
        return channel.ifEmpty { CipherUtil2.decrypt("") }
    }

    /**
     * On failure the second callback argument carries the error message rather than a user id,
     * with null turned into an empty string. On success it carries aliUserId, or an empty string
     * if the result or id is null.
     */
    fun loginWithAli(activity: Activity, callback: (isSuccess: Boolean, userId: String?) -> Unit) {
        MainSdk.startAliLogin(activity, object : IAliCallback {
            override fun onLoginFailure(errMsg: String?) {
                callback(false, errMsg ?: "")
            }

            override fun onLoginSuccessful(aliLoginResult: AliLoginResult?) {
                callback(true, aliLoginResult?.aliUserId ?: "")
            }

        })
    }

    /**
     * Wraps the three-argument lambda in TripleCallbackAdapter so MainSdk can call it. The owner
     * may be null.
     */
    fun observeStatus(owner: LifecycleOwner?, callback: (id: Int, num: Double, limitNum: Long) -> Unit) {
        MainSdk.bindAdCache(owner, TripleCallbackAdapter(callback))
    }

    /**
     * The text is formatted by ShaHasher.formatSha before MainSdk checks it, so callers pass the
     * raw SHA text.
     */
    fun checkSign(shaText: String): Boolean {
        return MainSdk.checkSign(ShaHasher.formatSha(shaText))
    }


    companion object {
        /**
         * The lazy delegate defaults to synchronized initialization, so concurrent first accesses
         * share one created instance.
         */
        val instance by lazy { TorreRixAdSdk() }
    }


    /**
     * Applies the block to a fresh Builder and builds immediately. The result is meant to be
     * passed to init or initAsync.
     */
    fun buildParams(block: ConfigHolder.Builder.() -> Unit): ConfigHolder {
        return ConfigHolder.Builder().apply(block).build()
    }

    fun checkInstalled(context: Context): Boolean {
        return MainSdk.isMainProcess(context)
    }

    fun hasAgreed(): Boolean {
        return MainSdk.isServiceEnabled()
    }

    /**
     * A state change forwards its flag unchanged, while onCompleted always reports true.
     */
    fun checkAppUnusable(activity: Activity, callback: (isAppUnusable: Boolean) -> Unit) {
        MainSdk.requestService(activity, object : StateListener {
            override fun onStateChanged(isAppUnusable: Boolean) {
                callback(isAppUnusable)
            }

            override fun onCompleted() {
                callback(true)
            }
        })
    }

    fun setJsonConfig(context: Context, json: JSONObject) {
        NativeBridge.handleDataJson(context, json)
    }

    fun getJsonInfo(): JSONObject {
        return MainSdk.buildDeviceJson()
    }

    /**
     * onShow is mapped to USER_AGREE.
     */
    fun requestAgreement(activity: Activity, callback: (state: TorreRixAgreementState) -> Unit) {
        MainSdk.openPage(activity, object : AdEventListener {

            override fun onShow() {
                callback(
                    TorreRixAgreementState.USER_AGREE
                )
            }

            // The error code is matched against each state's value. A code that matches no entry
            // produces no callback at all, so the caller never hears back for that error.
            override fun onError(errorCode: Int) {
                TorreRixAgreementState.values().find { it.value == errorCode }?.let {
                    callback(it)
                }
            }
        })
    }

    fun getDeviceId(context: Context): String {
        return DeviceInfo.getDeviceIdentifier(context)
    }
}
