/*
 * Runs a full-screen flow that plays two splash ads in turn, then cycles the user through
 * zero-purchase dialogs, each gated by a reward video, and ends with an optional exit splash.
 * onCreate reads intent extras and resets shared state, then loadFirstSplash, showFirstSplash,
 * preLoadSecondSplash, showSecondSplash and showContent hand control along the ad chain through
 * ad-load callbacks and timeouts. A single countdownJob is reused as the fallback timer for every
 * phase, and each callback cancels it before moving on. The dialog chain runs showNextDialog,
 * showZeroPurchaseDialog, showSpellOutDialog and showSpellOutSuccessDialog, then either starts a
 * new round or goes to showExitSplash.
 */
package com.ju.lang.page.payment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.payment.R
import com.torrerix.component.util.GlideUtils
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import com.relax.game.business.data.BusinessAdData
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseFirstDialog
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseSecondDialog
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseThirdDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdLoadState
import unnamed.AdPositionManager2
import unnamed.CipherUtil2
import unnamed.EcpmCallback
import unnamed.StateReporter
import unnamed.WindowHelper

class TorreRixZeroPurchaseActivity : AppCompatActivity(R.layout.jl_activity_zero_purchase) {

    private lateinit var bgLayout: FrameLayout
    private lateinit var adContainer: FrameLayout
    private lateinit var adContainerAgain: FrameLayout
    private lateinit var highPriceAdContainer: FrameLayout
    private lateinit var fragmentLayout: FrameLayout

    /**
     * Guard flags that let showContent and showSecondSplash act once, even when both an ad
     * callback and a timeout reach them.
     */
    private var contentShown = false
    private var secondSplashShown = false
    private var exitAdLoaded = false
    /**
     * Shared fallback timer for whichever ad phase is active; starting a new phase overwrites it,
     * so cancel() always targets the latest timer.
     */
    private var countdownJob: Job? = null

    /**
     * Current dialog round, kept in 1..3 by showNextDialog; 0 means no round has started yet.
     */
    private var dialogStep = 0
    /**
     * Set in showZeroPurchaseDialog and reused by showSpellOutDialog, so the spell-out dialog
     * shows the same product.
     */
    private lateinit var product: TorreRixZeroPurchaseProductData

    private lateinit var exitAd: TorreRixPaymentAd
    private lateinit var mainAd: TorreRixPaymentAd
    
    private val viewModel = TorreRixPaymentViewModel(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null rather than the saved state means no previously saved fragments are
        // restored, so the flow always starts fresh.
        super.onCreate(null)

        // A missing extra defaults to 3 and an explicit 0 is replaced by 3, so the stored
        // countdown is never zero; for example, an extra of 5 stays 5.
        TorreRixPaymentDataManager.COUNT_DOWN_TIME =  intent.getIntExtra(CipherUtil2.decrypt(""), 3)
        if(TorreRixPaymentDataManager.COUNT_DOWN_TIME == 0) TorreRixPaymentDataManager.COUNT_DOWN_TIME = 3
        TorreRixPaymentDataManager.FROM_TYPE = intent.getIntExtra(CipherUtil2.decrypt(""), 1)

        dialogStep = 0
        // Clearing and reshuffling here makes product picks restart for every launch of this
        // screen.
        TorreRixZeroPurchaseData.currentList.clear()
        TorreRixZeroPurchaseData.reInitRandomList()

        // The screen continues only while the shared DESTROY flag is true; otherwise it finishes
        // at once, and initialized stays true, so onDestroy skips cleanup.
        if(!TorreRixPaymentDataManager.DESTROY){
            finish()
            TorreRixPaymentDataManager.DESTROY = false
            return
        }

        exitAd = TorreRixPaymentAdHelper.getAdForFromType()
        mainAd = TorreRixPaymentAdHelper.buildBlankAd()
        // The field initializer at the declaration runs before onCreate; setting false here marks
        // this instance as the one onDestroy must clean up after.
        initialized = false

        TorreRixPaymentDataManager.DESTROY = false
        TorreRixPaymentDataManager.SPRINT_START_TIME = 0L

        StateReporter.reportLoad(CipherUtil2.decrypt(""))

        WindowHelper.fitWindow(window)
        hideVirtualButton()
        CommonConfig.advertShield = false
        bgLayout = findViewById(R.id.fl_bg)
        adContainer = findViewById(R.id.fl_ad_container)
        adContainerAgain = findViewById(R.id.fl_ad_container_again)
        highPriceAdContainer = findViewById(R.id.fl_high_price_ad_container)
        fragmentLayout = findViewById(R.id.fl_fragment)
        val root = findViewById<ConstraintLayout>(R.id.root)
        val bgUrl = CipherUtil2.decrypt("")
        GlideUtils.loadBackground(bgUrl, root)

        // The splash chain starts only once BusinessHighAdLoader reports back through this
        // callback.
        BusinessHighAdLoader.load { loadFirstSplash() }
    }

    private fun hideVirtualButton() {
        try {
            BarUtils.setNavBarVisibility(this, false)  // 隐藏虚拟按键
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * A null eCPM means no fill, so the first splash is skipped; if no answer arrives within 5
     * seconds, the timer moves on to the second splash anyway.
     */
    private fun loadFirstSplash(){
        AdPositionManager2.loadAd(mainAd.firstSplash, this, adContainer, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                countdownJob?.cancel()
                if(ecpm == null){
                    preLoadSecondSplash(true)
                }else{
                    showFirstSplash()
                }
            }
        })
        countdownJob = GlobalScope.launch {
            delay(5000)
            preLoadSecondSplash(true)
        }
    }

    /**
     * onReady moves on and clears the first ad's views, while onFinished only preloads the second
     * splash without clearing.
     */
    private fun showFirstSplash(){
        adContainer.post {
            AdPositionManager2.showWithHighPriceContainer(this, adContainer, highPriceAdContainer, mainAd.firstSplash, object : AdLoadState(){
                override fun onReady() {
                    preLoadSecondSplash(true)
                }

                override fun onFinished(ecpm: Int?) {
                    preLoadSecondSplash(false)
                }
            })
        }
    }


    /**
     * When clearContainers is true, the first splash views are removed and hidden, and the load
     * result drives showSecondSplash; when false, the result only cancels the timer. The 10-second
     * timer calls showSecondSplash(null), which goes straight to the content.
     */
    private fun preLoadSecondSplash(clearContainers: Boolean) {
        countdownJob?.cancel()
        if(clearContainers){
            adContainer.post {
                adContainer.removeAllViews()
                highPriceAdContainer.removeAllViews()
                adContainer.visibility = View.GONE
                highPriceAdContainer.visibility = View.GONE
            }
        }
        AdPositionManager2.loadAd(mainAd.secondSplash, this, adContainerAgain, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                countdownJob?.cancel()
                if(!clearContainers) return
                showSecondSplash(ecpm)
            }
        })
        countdownJob = GlobalScope.launch {
            delay(10000)
            showSecondSplash(null)
        }
    }

    private fun showSecondSplash(ecpm: Int?) {
        // The flag is set inside the posted block, so the check protects against calls that arrive
        // after the UI thread has run it.
        if(secondSplashShown) return
        adContainerAgain.post {
            secondSplashShown = true
            adContainerAgain.visibility = View.VISIBLE
            // With no eCPM, the second ad is not shown and the dialogs open directly; otherwise
            // they open when the ad reports ready.
            if(ecpm == null){
                showContent()
            }else{
                AdPositionManager2.showWithHighPriceContainer(this, adContainerAgain, highPriceAdContainer, mainAd.secondSplash, object : AdLoadState(){
                    override fun onReady() {
                        super.onReady()
                        showContent()
                    }
                })
            }
        }

    }

    /**
     * Removes all ad and background layers before showing the fragment area and the first dialog;
     * the exit splash preload runs at once, outside the posted block.
     */
    private fun showContent() {
        if(contentShown) return
        adContainerAgain.post {
            contentShown = true
            adContainerAgain.removeAllViews()
            adContainerAgain.visibility = View.GONE
            highPriceAdContainer.removeAllViews()
            highPriceAdContainer.visibility = View.GONE
            bgLayout.visibility = View.GONE
            fragmentLayout.visibility = View.VISIBLE
            showNextDialog()
        }
        preLoadExitSplash()
    }

    /**
     * The splash ads are no longer needed once content shows, so they are released before the exit
     * splash is loaded into the now-empty adContainer.
     */
    private fun preLoadExitSplash(){
        AdPositionManager2.releaseAd(mainAd.firstSplash)
        AdPositionManager2.releaseAd(mainAd.secondSplash)
        AdPositionManager2.loadAd(exitAd.exitSplash, this, adContainer, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                exitAdLoaded = ecpm != null
            }
        })
    }

    /**
     * Without a loaded exit ad, the screen closes immediately. Otherwise it closes when the ad is
     * ready, or after 3 seconds if it never reports; onFinished only stops the timer.
     */
    private fun showExitSplash(){
        if(!exitAdLoaded){
            finish()
            return
        }
        fragmentLayout.visibility = View.GONE
        adContainer.visibility = View.VISIBLE
        AdPositionManager2.showWithHighPriceContainer(this, adContainer, highPriceAdContainer, exitAd.exitSplash, object : AdLoadState(){
            override fun onReady() {
                countdownJob?.cancel()
                finish()
            }

            override fun onFinished(ecpm: Int?) {
                super.onFinished(ecpm)
                countdownJob?.cancel()
            }
        })
        countdownJob = GlobalScope.launch {
            delay(3000)
            finish()
        }
    }

    private fun showNextDialog() {
        // The round wraps after 3 and the product lists are reshuffled; for example, step 3
        // becomes 4, which resets to 1.
        dialogStep++
        if(dialogStep > 3){
            dialogStep = 1
            TorreRixZeroPurchaseData.run {
                currentList.clear()
                reInitRandomList()
            }
        }
        Log.d(CipherUtil2.decrypt(""), "$dialogStep")
        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + TorreRixZeroPurchaseData.randomList)
        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + TorreRixZeroPurchaseData.currentList)
        // Only round 1 shows the first dialog, whose action plays a reward video before the
        // zero-purchase dialog; rounds 2 and 3 go straight to the zero-purchase dialog.
        when(dialogStep) {
            1 -> {
                StateReporter.reportClose(CipherUtil2.decrypt(""))
                showFragment(TorreRixZeroPurchaseFirstDialog {
                    viewModel.showRewardAd(this, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, mainAd.videoAdOne, 0), mainAd.interactionAdOne) { showZeroPurchaseDialog() }
                })
            }
            in 2..3 -> {
                showZeroPurchaseDialog()
            }
        }
    }

    /**
     * Cleanup runs only for an instance that passed the DESTROY gate in onCreate; it tears down
     * all ads and sets DESTROY back to true, so the next launch can proceed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(!initialized){
            AdPositionManager2.destroyAll()
            TorreRixPaymentDataManager.FIRST_START = true
            TorreRixPaymentDataManager.DESTROY = true
        }
    }

    private var initialized = true

    private fun showZeroPurchaseDialog() {
        // Each stage reports a different event depending on the current round.
        when(dialogStep) {
            1 -> StateReporter.reportClose(CipherUtil2.decrypt(""))
            2 -> StateReporter.reportClose(CipherUtil2.decrypt(""))
            3 -> StateReporter.reportClose(CipherUtil2.decrypt(""))
        }
        product = TorreRixZeroPurchaseData.getRandomProduct()
        // The second argument is 0 here and 1 in showSpellOutDialog, so the same dialog class
        // serves both stages; its callback plays a reward video before moving on.
        showFragment(TorreRixZeroPurchaseSecondDialog(product, 0, dialogStep) {
            viewModel.showRewardAd(this, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, mainAd.videoAdOne, 0), mainAd.interactionAdOne) {
                showSpellOutDialog() }
        })
    }

    private fun showSpellOutDialog() {
        when(dialogStep) {
            1 -> StateReporter.reportClose(CipherUtil2.decrypt(""))
            2 -> StateReporter.reportClose(CipherUtil2.decrypt(""))
            3 -> StateReporter.reportClose(CipherUtil2.decrypt(""))
        }
        showFragment(TorreRixZeroPurchaseSecondDialog(product, 1, dialogStep) {
            viewModel.showRewardAd(this, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, mainAd.videoAdOne, 0), mainAd.interactionAdOne) {
                showSpellOutSuccessDialog()
            }
        })
    }

    private fun showSpellOutSuccessDialog() {
        when(dialogStep) {
            1 -> StateReporter.reportClose(CipherUtil2.decrypt(""))
            2 -> StateReporter.reportClose(CipherUtil2.decrypt(""))
            3 -> StateReporter.reportClose(CipherUtil2.decrypt(""))
        }
        // The first callback plays a reward video and starts the next round; the second reports an
        // event and leaves through the exit splash.
        showFragment(TorreRixZeroPurchaseThirdDialog({
            viewModel.showRewardAd(this, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, mainAd.videoAdOne, 0), mainAd.interactionAdOne) { showNextDialog() }
        },{
            StateReporter.reportClose(CipherUtil2.decrypt(""))
            showExitSplash()
        }))
    }

    /**
     * On failure the commit is retried once with needTryAgain false, so at most two attempts are
     * made; commitNowAllowingStateLoss applies the change synchronously, even after state has been
     * saved.
     */
    private fun showFragment(fragment: Fragment, needTryAgain: Boolean = true) {
        try {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.jl_payment_enter_anim, R.anim.jl_payment_exit_anim)
                replace(R.id.fl_fragment, fragment)
                show(fragment)
                commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if(needTryAgain) showFragment(fragment, false)
        }
    }
}
