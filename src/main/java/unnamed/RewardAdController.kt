/*
 * Wraps an AdRequestManager2 for rewarded ads and forwards every lifecycle event from an inner
 * EmptyAdListener to an optional outer AdListener2, logging each one first. Most public methods
 * are thin null-safe delegates to adCore that return false, 0 or null when adCore is absent. When
 * StartupReporter is enabled and the current source is REWARD_VIDEO, onAdShown registers the tilt
 * sensor listener, queries user risk info and bumps a per-date play count, and onAdClosed
 * unregisters the sensor and uploads an indicator. showAd and checkAndShow consult checkShowLimit
 * and StartupReporter.isAllowed, and they can report a failure through saveConfig instead of
 * delegating to adCore.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements DateSetCallback so the TiltSensorListener obtained in the constructor can call back
 * into onDateSet, which writes a boolean into sharedStore.
 */
class RewardAdController : DateSetCallback {

    @JvmField
    var context: Context? = null
    @JvmField
    var adId: String? = null
    @JvmField
    var adCore: AdRequestManager2? = null
    @JvmField
    var listener: AdListener2? = null
    /**
     * lateinit, but the four-argument constructor assigns it, and the other constructors delegate
     * to that one, so it is set before any callback can read it.
     */
    lateinit var sharedStore: PreferenceStore
    lateinit var shakeSensor: TiltSensorListener

    /**
     * Delegates with no AdContainer and no listener.
     */
    constructor(context: Context?, ex: TextHolder) : this(context, ex, null)
    /**
     * Delegates with no listener. setListener can supply one later.
     */
    constructor(context: Context?, ex: TextHolder, uk: AdContainer?) : this(context, ex, uk, null)

    constructor(context: Context?, ex: TextHolder, uk: AdContainer?, listener: AdListener2?) {
        this.context = context
        this.adId = ex.value
        sharedStore = PreferenceStore(context, CipherUtil2.decrypt(""))
        // Passes this controller as the DateSetCallback. The same instance is registered and
        // unregistered around reward-video display.
        shakeSensor = TiltSensorListener.getInstance(context, this)
        this.listener = listener
        adCore = AdRequestManager2(
            context,
            ex,
            uk,
            object : EmptyAdListener() {
                override fun onAdLoaded() {
                    val startTime = System.currentTimeMillis()
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    // Writes false into sharedStore before the outer listener hears of the load.
                    // onAdClosed later reads a boolean from the same store and reports it.
                    sharedStore.putBoolean(CipherUtil2.decrypt(""), false)
                    this@RewardAdController.listener?.onAdLoaded()
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 1763548722049L) {
                        println(elapsed.toString() + "")
                    }
                }

                override fun onAdReady() {
                    val startTime = System.currentTimeMillis()
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    this@RewardAdController.listener?.onAdReady()
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 1763548722049L) {
                        println(elapsed.toString() + "")
                    }
                }

                override fun onAdRewarded() {
                    val startTime = System.currentTimeMillis()
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    this@RewardAdController.listener?.onAdRewarded()
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 1763548722049L) {
                        println(elapsed.toString() + "")
                    }
                }

                override fun onAdClosed() {
                    val startTime = System.currentTimeMillis()
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))

                    // The reward-video handling needs adCore and an enabled StartupReporter.
                    // Otherwise only a log line is written before the close is forwarded.
                    if (adCore != null) {
                        if (StartupReporter.isEnabled()) {
                            val item = adCore?.adStats
                            // Only REWARD_VIDEO sources undo the sensor registration made in
                            // onAdShown. A null adStats fails this comparison and skips the block.
                            if (item?.sourceType == AdSourceType.REWARD_VIDEO) {
                                // 注销传感器监听
                                val sensor = shakeSensor
                                val manager = sensor.sensorManager
                                // Unregisters only while a SensorManager is held, then clears it.
                                // Closing twice does not unregister twice, and the next onAdShown
                                // fetches a fresh manager.
                                if (manager != null) {
                                    manager.unregisterListener(sensor)
                                    sensor.sensorManager = null
                                }
                                // The boolean here comes from sharedStore, which onAdLoaded sets
                                // to false and onDateSet sets to true.
                                val canRefresh = sharedStore.getBoolean(CipherUtil2.decrypt(""), false)
                                val msg = CipherUtil2.decrypt("") + canRefresh
                                LogHelper.info(CipherUtil2.decrypt(""), msg)
                                val indicatorUploader = IndicatorUploader(context!!)
                                // canRefresh is passed as the fourth positional argument. The
                                // other arguments are fixed constants for this close report.
                                indicatorUploader.uploadIndicator(false, null, false, canRefresh, false, true, null, null)
                            }
                        } else {
                            val tag = CipherUtil2.decrypt("")
                            LogHelper.info(tag, CipherUtil2.decrypt(""))
                        }
                    } else {
                        val tag = CipherUtil2.decrypt("")
                        LogHelper.info(tag, CipherUtil2.decrypt(""))
                    }
                    // The outer listener is notified after the sensor and indicator work,
                    // whichever branch ran.
                    this@RewardAdController.listener?.onAdClosed()
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 1763548722049L) {
                        println(elapsed.toString() + "")
                    }
                }

                override fun onAdClicked() {
                    val startTime = System.currentTimeMillis()
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    this@RewardAdController.listener?.onAdClicked()
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 1763548722049L) {
                        println(elapsed.toString() + "")
                    }
                }

                override fun onAdShown() {
                    val startTime = System.currentTimeMillis()
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    // tag and msg are vals assigned once in each branch of the nested if, so every
                    // path must set both before the single log call below.
                    val tag: String
                    val msg: String
                    if (adCore != null) {
                        if (StartupReporter.isEnabled()) {
                            val adStats = adCore?.adStats
                            if (adStats?.sourceType == AdSourceType.REWARD_VIDEO) {
                                // 注册陀螺仪监听（类型 4，正常频率 3）
                                val sensor = shakeSensor
                                val reference = sensor.contextRef
                                // Registers only while the weakly held context is still alive. The
                                // SensorManager is obtained lazily through getSystemService on
                                // first use and kept on the sensor object for reuse.
                                if (reference?.get() != null) {
                                    if (sensor.sensorManager == null) {
                                        val systemService = sensor.contextRef!!.get()!!
                                            .getSystemService(CipherUtil2.decrypt(""))
                                        sensor.sensorManager = systemService as SensorManager
                                    }
                                    val manager = sensor.sensorManager!!
                                    val manager1 = sensor.sensorManager!!
                                    manager.registerListener(sensor, manager1.getDefaultSensor(4), 3)
                                }
                                // Risk info is queried on each reward-video show, independent of
                                // whether sensor registration succeeded.
                                val ohSceneAdManager = SceneAdManager(context!!)
                                ohSceneAdManager.queryUserRiskInfo(false)
                                val store = PreferenceStore(context, CipherUtil2.decrypt(""))
                                // Per-date play counter, keyed by StartupReporter.getDateString().
                                // For example, a stored 2 becomes 3 and is written back, and 3 is
                                // what gets logged.
                                val storedCount = store.getInt(StartupReporter.getDateString())
                                val dateKey = StartupReporter.getDateString()
                                val playCount = storedCount + 1
                                store.putInt(dateKey, playCount)
                                msg = CipherUtil2.decrypt("") + playCount
                                tag = CipherUtil2.decrypt("")
                            } else {
                                tag = CipherUtil2.decrypt("")
                                msg = CipherUtil2.decrypt("")
                            }
                        } else {
                            tag = CipherUtil2.decrypt("")
                            msg = CipherUtil2.decrypt("")
                        }
                    } else {
                        tag = CipherUtil2.decrypt("")
                        msg = CipherUtil2.decrypt("")
                    }
                    LogHelper.info(tag, msg)
                    this@RewardAdController.listener?.onAdShown()
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 1763548722049L) {
                        println(elapsed.toString() + "")
                    }
                }

                override fun onSkippedVideo() {
                    val startTime = System.currentTimeMillis()
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    this@RewardAdController.listener?.onSkippedVideo()
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 1763548722049L) {
                        println(elapsed.toString() + "")
                    }
                }

                override fun onAdFailed(message: String?) {
                    val startTime = System.currentTimeMillis()
                    val msg = CipherUtil2.decrypt("") + message
                    LogHelper.info(CipherUtil2.decrypt(""), msg)
                    this@RewardAdController.listener?.onAdFailed(message)
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 1763548722049L) {
                        println(elapsed.toString() + "")
                    }
                }

                override fun onAdError(item: ResultBean?) {
                    val startTime = System.currentTimeMillis()
                    val tag: String
                    val msg: String
                    // A null ResultBean still produces a log entry, just without a message.
                    if (item != null) {
                        msg = CipherUtil2.decrypt("") + item.message
                        tag = CipherUtil2.decrypt("")
                    } else {
                        tag = CipherUtil2.decrypt("")
                        msg = CipherUtil2.decrypt("")
                    }
                    LogHelper.info(tag, msg)
                    (this@RewardAdController.listener as? AdErrorCallback)?.onAdError(item)
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 1763548722049L) {
                        println(elapsed.toString() + "")
                    }
                }

                override fun onAdImpression() {
                    val startTime = System.currentTimeMillis()
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    this@RewardAdController.listener?.onAdImpression()
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 1763548722049L) {
                        println(elapsed.toString() + "")
                    }
                }

                override fun onVideoComplete() {
                    val startTime = System.currentTimeMillis()
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    this@RewardAdController.listener?.onVideoComplete()
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > 1763548722049L) {
                        println(elapsed.toString() + "")
                    }
                }
            }
        )
    }

    /**
     * Callback from the tilt sensor listener. It logs the formatted date and sets the boolean in
     * sharedStore to true, which onAdClosed will report unless an onAdLoaded resets it first.
     */
    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        val startTime = System.currentTimeMillis()
        val msg = String.format(CipherUtil2.decrypt(""), year, month, dayOfMonth)
        LogHelper.info(CipherUtil2.decrypt(""), msg)
        sharedStore.putBoolean(CipherUtil2.decrypt(""), true)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Shows with -1 as the second showWithOrientation argument.
     */
    fun attachActivityShowInActivity(activity: Activity?) {
        val startTime = System.currentTimeMillis()
        showWithOrientation(activity, -1)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Only forwards to adCore.showDebugToast(). Nothing is released or unregistered here.
     */
    fun release() {
        val startTime = System.currentTimeMillis()
        adCore?.showDebugToast()
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Reports adCore's flag-32 state. It is false when adCore is null.
     */
    fun isReady(): Boolean {
        val startTime = System.currentTimeMillis()
        val result = adCore?.isFlag32Set ?: false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Forwards to adCore.reportLoadedAd(). It is a no-op when adCore is null.
     */
    fun show() {
        val startTime = System.currentTimeMillis()
        adCore?.reportLoadedAd()
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * 设置广告监听器
     * @param listener 广告监听器
     */
    fun setListener(listener: AdListener2?) {
        val startTime = System.currentTimeMillis()
        this.listener = listener
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Returns adCore.countNodes(), or 0 without an adCore.
     */
    fun getPriority(): Int {
        val startTime = System.currentTimeMillis()
        val result = adCore?.countNodes() ?: 0
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Forwards to adCore.onClose().
     */
    fun reset() {
        val startTime = System.currentTimeMillis()
        adCore?.onClose()
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Forwards to adCore.setErrorState().
     */
    fun cancel() {
        val startTime = System.currentTimeMillis()
        adCore?.setErrorState()
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Per-unit counter read from adCore.getSlotCount. setExtra increments the same counter through
     * incrementSlotCount.
     */
    fun getRequestCount(adUnitId: String?): Int {
        val startTime = System.currentTimeMillis()
        val result = adCore?.getSlotCount(adUnitId) ?: 0
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    fun getAdSource(): String? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.slotKey
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Returns the same adCore.isReady() value as isPrepared.
     */
    fun isTimeout(): Boolean {
        val startTime = System.currentTimeMillis()
        val result = adCore?.isReady() ?: false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Returns adCore.getLoaderName(level), or null without an adCore.
     */
    fun getStringFor(level: String?): String? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.getLoaderName(level)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Exposes adCore.adData.
     */
    fun getAdConfig(): BaseDownloadHelper? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.adData
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Exposes adCore.requestId.
     */
    fun getPlatformName(): String? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.requestId
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Reports adCore's flag-64 state, false without an adCore.
     */
    fun isShowing(): Boolean {
        val startTime = System.currentTimeMillis()
        val result = adCore?.isFlag64Set ?: false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Returns adCore.getLoadCountText().
     */
    fun getErrorMessage(): String? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.getLoadCountText()
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Reports adCore's flag-1 state.
     */
    fun isInvalid(): Boolean {
        val startTime = System.currentTimeMillis()
        val result = adCore?.isFlag1Set ?: false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Exposes adCore.stateBinary.
     */
    fun getTitle(): String? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.stateBinary
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Exposes adCore.log.
     */
    fun getName(): String? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.log
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Forwards to adCore.markInitialized().
     */
    fun pause() {
        val startTime = System.currentTimeMillis()
        adCore?.markInitialized()
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Exposes adCore.positionId2. getAdUnitId reads positionId instead.
     */
    fun getPlacement(): String? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.positionId2
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Reports adCore's flag-8 state.
     */
    fun hasFailed(): Boolean {
        val startTime = System.currentTimeMillis()
        val result = adCore?.isFlag8Set ?: false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Exposes adCore.loadCount, or 0 without an adCore.
     */
    fun getLevel(): Int {
        val startTime = System.currentTimeMillis()
        val result = adCore?.loadCount ?: 0
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Looks the loader up through adCore.findLoader() on every call, so the result follows
     * setLoader.
     */
    fun getLoader(): AdLoader? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.findLoader()
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * 设置广告加载器
     * @param loader 广告加载器
     */
    fun setLoader(loader: AdLoader?) {
        val startTime = System.currentTimeMillis()
        // Forwards to adCore.setCurrentLoader, and null is passed through unchanged.
        adCore?.setCurrentLoader(loader)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    fun getAdData(): AdSourceInfo? {
        val startTime = System.currentTimeMillis()
        // Two-step lookup. It is null if either adCore or the found loader is null.
        val result = adCore?.findLoader()?.sourceInfo
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    fun isLoading(): Boolean {
        val startTime = System.currentTimeMillis()
        // Returns adCore.canShowCached().
        val result = adCore?.canShowCached() ?: false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Does nothing without both context and adCore. With StartupReporter disabled it just flushes.
     * When enabled, it takes the failure path only if isAllowed(adId) is true and checkShowLimit()
     * is false, and otherwise flushes. For example, allowed=true with limit=false calls onAdFailed
     * and saveConfig, while allowed=false flushes.
     */
    fun showAd() {
        val startTime = System.currentTimeMillis()
        if (context != null && adCore != null) {
            if (!StartupReporter.isEnabled()) {
                adCore?.flushLog()
            } else {
                val hasLimit = checkShowLimit()
                var msg = CipherUtil2.decrypt("") + StartupReporter.isAllowed(adId)
                LogHelper.info(CipherUtil2.decrypt(""), msg)
                msg = CipherUtil2.decrypt("") + hasLimit
                LogHelper.info(CipherUtil2.decrypt(""), msg)
                msg = CipherUtil2.decrypt("") + adId
                LogHelper.info(CipherUtil2.decrypt(""), msg)
                // isAllowed is evaluated a second time here, after being logged above.
                if (StartupReporter.isAllowed(adId) && !hasLimit) {
                    val currentListener = listener
                    // With no listener the failure path does nothing at all: no onAdFailed, no
                    // saveConfig, and no flushLog.
                    if (currentListener != null) {
                        currentListener.onAdFailed(CipherUtil2.decrypt(""))
                        saveConfig()
                    }
                } else {
                    adCore?.flushLog()
                }
            }
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * 根据存储的开关和计数判断是否还能展示
     */
    fun checkShowLimit(): Boolean {
        val startTime = System.currentTimeMillis()
        val store = PreferenceStore(context, CipherUtil2.decrypt(""))
        val dailyLimit = store.getInt(CipherUtil2.decrypt(""))
        // Reads the same per-date key that onAdShown increments. A date with no entry starts from
        // whatever getInt returns when the key is absent.
        val showCount = store.getInt(StartupReporter.getDateString())
        val canShowToday = store.getFlag(CipherUtil2.decrypt(""))
        val isExempt = store.getFlag(CipherUtil2.decrypt(""))
        val result: Boolean
        if (canShowToday) {
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            result = false
        } else if (isExempt) {
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            result = true
        } else {
            val tag = CipherUtil2.decrypt("")
            // A daily limit of zero or below means no cap, so the count is not consulted.
            if (dailyLimit <= 0) {
                LogHelper.info(tag, CipherUtil2.decrypt(""))
                result = true
            } else if (showCount < dailyLimit) {
                LogHelper.info(tag, CipherUtil2.decrypt(""))
                result = true
            } else {
                LogHelper.info(tag, CipherUtil2.decrypt(""))
                result = false
            }
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Forwards activity and the int unchanged to adCore.showAd. A null activity is handed on as
     * is.
     */
    fun showWithOrientation(activity: Activity?, autoCheckError: Int) {
        val startTime = System.currentTimeMillis()
        adCore?.showAd(activity, autoCheckError)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * 获取广告监听器
     * @return 广告监听器
     */
    fun getListener(): AdListener2? {
        val startTime = System.currentTimeMillis()
        val result = listener
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Exposes adCore.positionId.
     */
    fun getAdUnitId(): String? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.positionId
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Increments the per-unit counter that getRequestCount reads.
     */
    fun setExtra(adUnitId: String?) {
        val startTime = System.currentTimeMillis()
        adCore?.incrementSlotCount(adUnitId)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Reports adCore's flag-2 state.
     */
    fun isAvailable(): Boolean {
        val startTime = System.currentTimeMillis()
        val result = adCore?.isFlag2Set ?: false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Forwards to adCore.scheduleLoad().
     */
    fun resetState() {
        val startTime = System.currentTimeMillis()
        adCore?.scheduleLoad()
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Returns whatever adCore.appendLog(level) returns.
     */
    fun getAdSourceName(level: String?): String? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.appendLog(level)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Unlike the other boolean delegates, this defaults to true when adCore is null.
     */
    fun canShow(): Boolean {
        val startTime = System.currentTimeMillis()
        val result = adCore?.areAllLoadersReady() ?: true
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Returns adCore.isInProgress().
     */
    fun isShown(): Boolean {
        val startTime = System.currentTimeMillis()
        val result = adCore?.isInProgress() ?: false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Returns adCore's listener property typed as AdContainer, which is the container passed at
     * construction as far as this class is concerned.
     */
    fun getExtras(): AdContainer? {
        val startTime = System.currentTimeMillis()
        val result = adCore?.listener
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Forwards to adCore.incrementCounter(placement).
     */
    fun setPlacementKey(placement: String?) {
        val startTime = System.currentTimeMillis()
        adCore?.incrementCounter(placement)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Forwards to adCore.handleLoadResult(placement).
     */
    fun setAdPlace(placement: String?) {
        val startTime = System.currentTimeMillis()
        adCore?.handleLoadResult(placement)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * 设置高收益广告配置
     *
     * @param item 高收益广告配置
     */
    fun applyHighEcpmConfig(
        item: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem?,
        firstValue: Long,
        secondValue: Long
    ) {
        val startTime = System.currentTimeMillis()
        // Passes item and both values to adCore.setHighEcpmItem unchanged. A null item is passed
        // through.
        adCore?.setHighEcpmItem(item, firstValue, secondValue)
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Forwards to adCore.setStateFlag32(), the same flag that isReady reads.
     */
    fun clearCache() {
        val startTime = System.currentTimeMillis()
        adCore?.setStateFlag32()
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Rebuilds an event payload from the JSON held by StartupReporter.getStoredValue plus today's
     * play count, then reports it through MainSdk.reportEvent. Missing keys fall back to "", 0 or
     * false through the opt getters.
     */
    fun saveConfig() {
        val startTime = System.currentTimeMillis()
        try {
            val store = PreferenceStore(context, CipherUtil2.decrypt(""))
            // Only JSONException is caught. A null context fails at the !! and propagates out of
            // this method.
            val config = JSONObject(StartupReporter.getStoredValue(context!!))
            val appId = config.optString(CipherUtil2.decrypt(""), "")
            val appKey = config.optString(CipherUtil2.decrypt(""), "")
            val version = config.optInt(CipherUtil2.decrypt(""), 0)
            val enabled = config.optBoolean(CipherUtil2.decrypt(""), false)
            val debug = config.optBoolean(CipherUtil2.decrypt(""), false)
            val intervalMs = config.optInt(CipherUtil2.decrypt(""), 0)
            // Reads today's play count under the date key, the same key that onAdShown increments
            // and checkShowLimit compares.
            val playCount = store.getInt(StartupReporter.getDateString())

            val startupJson = JSONObject()
            startupJson.put(CipherUtil2.decrypt(""), appId)
            startupJson.put(CipherUtil2.decrypt(""), appKey)
            startupJson.put(CipherUtil2.decrypt(""), version)
            startupJson.put(CipherUtil2.decrypt(""), enabled)
            startupJson.put(CipherUtil2.decrypt(""), debug)
            startupJson.put(CipherUtil2.decrypt(""), intervalMs)
            startupJson.put(CipherUtil2.decrypt(""), playCount)

            MainSdk.reportEvent(CipherUtil2.decrypt(""), startupJson)
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + startupJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    fun getEcpm(): Double? {
        val startTime = System.currentTimeMillis()
        val core = adCore
        // Returns 0.0 without an adCore. With one, it returns core.ecpm as it is, which may be
        // null.
        val result: Double? = if (core != null) core.ecpm else 0.0
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    fun isCompleted(): Boolean {
        val startTime = System.currentTimeMillis()
        val result = adCore?.isFlag4Set ?: false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Same gate as showAd, but the non-failure branches call adCore.updateFlagsAfterShow() instead
     * of flushLog. isAllowed is read once and reused for the log line and the check.
     */
    fun checkAndShow() {
        val startTime = System.currentTimeMillis()
        if (context != null && adCore != null) {
            if (!StartupReporter.isEnabled()) {
                adCore?.updateFlagsAfterShow()
            } else {
                val hasLimit = checkShowLimit()
                val allowed = StartupReporter.isAllowed(adId)
                var msg = CipherUtil2.decrypt("") + allowed
                LogHelper.info(CipherUtil2.decrypt(""), msg)
                msg = CipherUtil2.decrypt("") + hasLimit
                LogHelper.info(CipherUtil2.decrypt(""), msg)
                msg = CipherUtil2.decrypt("") + adId
                LogHelper.info(CipherUtil2.decrypt(""), msg)
                if (allowed && !hasLimit) {
                    val currentListener = listener
                    // As in showAd, a null listener makes the failure path a no-op, and adCore is
                    // not touched.
                    if (currentListener != null) {
                        currentListener.onAdFailed(CipherUtil2.decrypt(""))
                        saveConfig()
                    }
                } else {
                    adCore?.updateFlagsAfterShow()
                }
            }
        }
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
    }

    /**
     * Exposes adCore.isLoadBlocked, false without an adCore.
     */
    fun isEnabled(): Boolean {
        val startTime = System.currentTimeMillis()
        val result = adCore?.isLoadBlocked ?: false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

    /**
     * Same delegate as isTimeout, returning adCore.isReady().
     */
    fun isPrepared(): Boolean {
        val startTime = System.currentTimeMillis()
        val result = adCore?.isReady() ?: false
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 1763548722050L) {
            println(elapsed.toString() + "")
        }
        return result
    }

}
