/*
 * Runs a chain of splash ads before showing the page's main content, using five containers found
 * in onCreate and a shared splashJob timer that each step cancels and replaces. The first splash
 * loads with a 5-second limit; a missing ad, the timeout or the first ad becoming ready moves on
 * to the second splash, which has a 10-second limit. showSecondSplash and showMainScreen each run
 * once, guarded by flags, and the main screen then releases both splash positions and preloads the
 * exit ad. Static flags in TorreRixPaymentDataManager let only one live instance pass setup, and
 * onDestroy resets them. Subclasses supply the ad positions, the binding and the main content.
 */
package com.ju.lang.page.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ju.lang.payment.R
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.view.TorreRixPaymentLoadingProgressView
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppStateListener
import unnamed.CipherUtil
import unnamed.EcpmCallback
import unnamed.AdLoadState
import unnamed.AdPositionManager2
import unnamed.WindowHelper
import com.ju.lang.page.payment.dialog.TorreRixPaymentAmountDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.payment.databinding.JlActivityPaymentBinding

open abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), AppStateListener {
    
    /**
     * Stays true until setupPaymentPage gets past the DESTROY check, so onDestroy only tears down
     * ads for an instance that actually started them.
     */
    private var preInitDone = true
    private val viewModel = TorreRixPaymentViewModel(null)
    lateinit var binding: T
    
    private lateinit var splashContainer: FrameLayout
    private lateinit var secondSplashContainer: FrameLayout
    private lateinit var firstSplashContainer: FrameLayout
    private lateinit var exitContainer: FrameLayout
    private lateinit var preloadContainer: FrameLayout
    private var splashJob: Job? = null
    
    private var loadingProgressView: TorreRixPaymentLoadingProgressView? = null
    
    private var secondSplashShown = false
    private var mainShown = false
    private lateinit var splashAd: TorreRixPaymentAd
    private var exitAdShown = false
    
    private fun setupPaymentPage() {
        // The decrypted keys name the extras; if they are absent, the countdown defaults to 3 and
        // the from-type to 1.
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = intent.getIntExtra(CipherUtil.decrypt(""), 3)
        TorreRixPaymentDataManager.FROM_TYPE = intent.getIntExtra(CipherUtil.decrypt(""), 1)
        // DESTROY is true only after a previous instance was destroyed, and it is cleared just
        // below, so a second instance opened while one is alive finishes at once and leaves the
        // shared state untouched.
        if (!TorreRixPaymentDataManager.DESTROY) {
            finish()
            TorreRixPaymentDataManager.DESTROY = false
            return
        }
        // Must come before any load or show call, since every step reads its positions from
        // splashAd.
        splashAd = createSplashAd()
        preInitDone = false
        TorreRixPaymentDataManager.DESTROY = false
        TorreRixPaymentDataManager.SPRINT_START_TIME = 0L
        initView()
        WindowHelper.setupWindow(window)
        hideNavigationBar()
        CommonConfig.advertShield = false
        // The first splash is requested only after this loader reports back.
        BusinessHighAdLoader.load {
            loadFirstSplash()
        }
        initAds()
        // In this class doOnStart ignores its callback, so the nested doOnReady and doOnComplete
        // are reached only if a subclass overrides doOnStart.
        doOnInit {
            doOnStart {
                doOnReady {
                    doOnComplete {}
                }
            }
        }
    }
    
    /**
     * Starts the first splash, which is the 5-second stage; whichever of the ecpm callback or the
     * timer comes first decides the next step, and the callback cancels the timer.
     */
    fun loadFirstSplash() {
        AdPositionManager2.loadAd(
            position = splashAd.firstSplash,
            activity = this,
            viewGroup = splashContainer,
            adEcpmCallback = object : EcpmCallback {
                override fun onAdEcpm(ecpm: Int?) {
                    splashJob?.cancel()
                    if (ecpm != null) {
                        showFirstSplash()
                    } else {
                        // 第 1 开屏无广告，直接加载第 2 开屏赛道
                        loadSecondSplash(true)
                    }
                }
            })
        // 第 1 开屏赛道 5 秒超时
        splashJob = GlobalScope.launch(Dispatchers.Main) {
            delay(5000)
            loadSecondSplash(true)
        }
    }
    
    /**
     * Posted to the container so the show happens on the UI thread after layout; the progress
     * animation pauses while the ad is up.
     */
    open fun showFirstSplash() {
        splashContainer.post {
            loadingProgressView?.pause()
            AdPositionManager2.showWithHighPriceContainer(
                activity = this,
                adContainer = splashContainer,
                highPriceAdContainer = secondSplashContainer,
                position = splashAd.firstSplash,
                callback = object : AdLoadState() {
                    override fun onReady() {
                        // Once the first ad is ready, the second stage starts with the animation,
                        // which also clears and hides the first ad's containers.
                        loadSecondSplash(true)
                    }
                    
                    override fun onFinished(ecpm: Int?) {
                        // 只预加载第 2 开屏赛道
                        loadSecondSplash(false)
                    }
                })
        }
    }
    
    /**
     * With isLoadingAnim true, the loaded second ad is shown as soon as its ecpm arrives; with
     * false, it is only preloaded, and the 10-second timer below is then what leads on via
     * showSecondSplash(null).
     */
    fun loadSecondSplash(isLoadingAnim: Boolean) {
        splashJob?.cancel()
        if (isLoadingAnim) {
            loadingProgressView?.post {
                loadingProgressView?.resume()
            }
            // 清空第 1 控件
            splashContainer.removeAllViews()
            // 清空第 2 控件
            secondSplashContainer.removeAllViews()
            splashContainer.visibility = View.GONE
            secondSplashContainer.visibility = View.GONE
        }
        // 预加载第 2 开屏
        AdPositionManager2.loadAd(
            position = splashAd.secondSplash,
            activity = this,
            viewGroup = preloadContainer,
            adEcpmCallback = object : EcpmCallback {
                override fun onAdEcpm(ecpm: Int?) {
                    splashJob?.cancel()
                    if (isLoadingAnim) {
                        showSecondSplash(ecpm)
                    }
                }
            })
        // 全部赛道 10 秒超时
        splashJob = GlobalScope.launch {
            delay(10000) // 10秒超时
            showSecondSplash(null)
        }
    }
    
    fun showSecondSplash(price: Int?) {
        // secondSplashShown is set inside the posted block, so this check only stops calls made
        // after that block has run.
        if (secondSplashShown) return
        preloadContainer.post {
            loadingProgressView?.stop()
            secondSplashShown = true
            preloadContainer.visibility = View.VISIBLE
            // A null price comes from the timeout or from a missing ad, and both skip the second
            // ad.
            if (price == null) {
                showMainScreen()
            } else {
                // 展示第 2 开屏广告
                AdPositionManager2.showWithHighPriceContainer(
                    activity = this,
                    adContainer = preloadContainer,
                    highPriceAdContainer = secondSplashContainer,
                    position = splashAd.secondSplash,
                    callback = object : AdLoadState() {
                        override fun onReady() {
                            super.onReady()
                            showMainScreen()
                        }
                    })
            }
        }
    }
    
    /**
     * The posted block swaps the ad containers for fl_fragment and hands off to the subclass.
     * preloadAds runs outside the block on each call made before mainShown is set.
     */
    fun showMainScreen() {
        if (mainShown) return
        preloadContainer.post {
            mainShown = true
            preloadContainer.removeAllViews()
            preloadContainer.visibility = View.GONE
            
            secondSplashContainer.removeAllViews()
            secondSplashContainer.visibility = View.GONE
            
            exitContainer.visibility = View.GONE
            firstSplashContainer.visibility = View.VISIBLE
            onMainContentReady()
        }
        preloadAds()
    }
    
    /**
     * The splash positions are released before the exit ad loads into splashContainer, which is
     * now hidden. exitAdShown records whether that load returned an ecpm.
     */
    fun preloadAds() {
        AdPositionManager2.releaseAd(splashAd.firstSplash)
        AdPositionManager2.releaseAd(splashAd.secondSplash)
        // 预加载退出开屏
        AdPositionManager2.loadAd(
            position = splashAd.exitSplash,
            activity = this,
            viewGroup = splashContainer,
            adEcpmCallback = object : EcpmCallback {
                override fun onAdEcpm(ecpm: Int?) {
                    exitAdShown = ecpm != null
                }
            })
    }
    
    abstract fun createSplashAd(): TorreRixPaymentAd
    abstract fun onMainContentReady()
    abstract fun initView()
    abstract fun inflateBinding(): T
    abstract fun initAds()
    /**
     * Containers are looked up by id after setContentView, so the inflated layout must contain all
     * six ids.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        splashContainer = findViewById(R.id.fl_ad_container)
        secondSplashContainer = findViewById(R.id.fl_high_price_ad_container)
        preloadContainer = findViewById(R.id.fl_ad_container_again)
        firstSplashContainer = findViewById(R.id.fl_fragment)
        exitContainer = findViewById(R.id.fl_bg)
        loadingProgressView = findViewById(R.id.pv_progress)
        setupPaymentPage()
    }
    
    public override fun onDestroy() {
        super.onDestroy()
        // Setting DESTROY to true here is what lets the next launch pass the check in
        // setupPaymentPage.
        if (!preInitDone) {
            // 销毁全部广告
            AdPositionManager2.destroyAll()
            TorreRixPaymentDataManager.FIRST_START = true
            TorreRixPaymentDataManager.DESTROY = true
        }
    }
    
    fun hideNavigationBar() {
        try {
            // Failures are only printed, so setup goes on with the navigation bar visible.
            BarUtils.setNavBarVisibility(this, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    
    @SensorsDataInstrumented
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    
    // 默认不执行回调
    override fun doOnStart(callback: () -> Unit) {
    }
}

/** The payment page opened without a group: its splash ads (from BaseActivity), then the amount dialog; it closes with it. */
class TorreRixPaymentActivity : BaseActivity<JlActivityPaymentBinding>() {
    /**
     * The ad positions depend on the from-type, so the choice is made per launch.
     */
    override fun createSplashAd(): TorreRixPaymentAd = TorreRixPaymentAdHelper.getAdForFromType()

    override fun inflateBinding(): JlActivityPaymentBinding = JlActivityPaymentBinding.inflate(layoutInflater)

    override fun initView() {}

    override fun initAds() {}

    /**
     * Runs once, from showMainScreen's posted block. The dialog replaces fl_fragment and finishes
     * the activity through its callback; commitNowAllowingStateLoss applies the change at once
     * even if the state has already been saved.
     */
    override fun onMainContentReady() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment, TorreRixPaymentAmountDialog { finish() })
            .commitNowAllowingStateLoss()
    }

    /**
     * These three run their callbacks straight away, but the chain in setupPaymentPage still stops
     * at the doOnStart it inherits.
     */
    override fun doOnInit(callback: () -> Unit) = callback()

    override fun doOnReady(callback: () -> Unit) = callback()

    override fun doOnComplete(callback: () -> Unit) = callback()
}
