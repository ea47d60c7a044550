/*
 * Runs a full-screen red-packet screen that chains ad placements around the reward content. A
 * second after creation, once BusinessHighAdLoader calls back, the first splash loads; it leads to
 * the second splash in its own container, then an opening Lottie animation, then
 * TorreRixPacketFragment. Container visibility acts as shared state: each show step returns early
 * when the container it would replace is already GONE. Adding the fragment starts the exit ad
 * load, and the fragment's exit callback shows that ad before finishing.
 */
package com.ju.lang.web.page

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.fragment.TorreRixPacketFragment
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdLoadState
import unnamed.AdPositionManager2
import unnamed.EcpmCallback
import unnamed.LuckDrawReporter
import unnamed.StringDecoder
import unnamed.WindowHelper

class TorreRixPacketActivity : AppCompatActivity(R.layout.jl_activity_packet) {

    private lateinit var ivBg: AppCompatImageView
    private lateinit var flAdContainer: FrameLayout
    private lateinit var flAdContainerAgain: FrameLayout
    /**
     * All three placements pass this to showWithHighPriceContainer as the extra container, so it
     * is cleared before the second splash takes over.
     */
    private lateinit var flHighPriceAdContainer: FrameLayout
    private lateinit var aniOpenBtn: LottieAnimationView
    private lateinit var aniOpen: LottieAnimationView

    /**
     * Placement keys for AdPositionManager2; each one loads, shows and releases the same ad.
     */
    private val firstSplashAd = StringDecoder.decode("")
    private val secondSplashAd = StringDecoder.decode("")
    private val exitSplashAd = StringDecoder.decode("")
    /**
     * Set by the exit ad's load callback and read on exit; while false, exiting finishes without
     * an ad.
     */
    private var exitSplashLoadSuccess = false
    /**
     * Non-null once the fragment is added, which blocks a second add.
     */
    private var fragment: TorreRixPacketFragment? = null

    /**
     * BarUtils failures are logged and ignored, so creation continues with the navigation bar
     * visible.
     */
    private fun hideVirtualButton() {
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        WindowHelper.setFullScreen(this)
        WindowHelper.setWindowFlags(this.window)
        hideVirtualButton()
        CommonConfig.advertShield = false
        ivBg = findViewById(R.id.iv_bg)
        flAdContainer = findViewById(R.id.fl_ad_container)
        flAdContainerAgain = findViewById(R.id.fl_ad_container_again)
        flHighPriceAdContainer = findViewById(R.id.fl_high_price_ad_container)
        aniOpenBtn = findViewById(R.id.ani_open_btn)
        aniOpen = findViewById(R.id.ani_open)
        aniOpenBtn.playAnimation()
        // The first splash request is made only from BusinessHighAdLoader's callback, after a
        // one-second wait in this coroutine.
        GlobalScope.launch {
            delay(1000)
            BusinessHighAdLoader.load {
                loadFirstSplash()
            }
        }
        LuckDrawReporter.reportState(StringDecoder.decode(""));
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every placement and passes false to setRequestIndex on the shared data manager.
        AdPositionManager2.destroyAll()
        TorreRixPacketDataManager.getInstance().setRequestIndex(false)
    }

    internal fun loadFirstSplash() {
        AdPositionManager2.loadAd(
            firstSplashAd, this, flAdContainer,
            object : EcpmCallback {
                override fun onAdEcpm(ecpm: Int?) {
                    if (ecpm != null) {
                        showFirstSplash()
                    } else {
                        // No eCPM means no first ad, so the flow moves to the second splash and
                        // shows it as soon as its load reports.
                        preLoadSecondSplash(true)
                    }
                }
            }
        )
    }

    /**
     * The first container was emptied and hidden when the second splash took over, so the exit ad
     * reuses it.
     */
    private fun preLoadExitSplash() {
        AdPositionManager2.releaseAd(firstSplashAd)
        AdPositionManager2.releaseAd(secondSplashAd)
        AdPositionManager2.loadAd(exitSplashAd, this, flAdContainer, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                exitSplashLoadSuccess = ecpm != null
            }
        })
    }

    private fun showExitSplash() {
        // For example, if the user exits before the exit ad's callback arrives, or it arrived with
        // a null eCPM, the screen closes at once.
        if (!exitSplashLoadSuccess) {
            finish()
            return
        }
        flAdContainer.visibility = View.VISIBLE
        AdPositionManager2.showWithHighPriceContainer(
            this@TorreRixPacketActivity,
            flAdContainer,
            flHighPriceAdContainer,
            exitSplashAd,
            object : AdLoadState() {
                override fun onReady() {
                    finish()
                }
            })
    }

    private fun showFirstSplash() {
        // post runs the show on this view's UI-thread queue, whichever thread delivered the eCPM.
        flAdContainer.post {
            AdPositionManager2.showWithHighPriceContainer(
                this@TorreRixPacketActivity,
                flAdContainer,
                flHighPriceAdContainer,
                firstSplashAd,
                object : AdLoadState() {
                    override fun onReady() {
                        preLoadSecondSplash(true)
                    }

                    // onReady asks for the second splash to be shown once loaded; onFinished only
                    // requests a load with showOnLoad false, so this path displays nothing.
                    override fun onFinished(ecpm: Int?) {
                        super.onFinished(ecpm)
                        preLoadSecondSplash(false)
                    }
                }
            )
        }
    }

    private fun preLoadSecondSplash(showOnLoad: Boolean) {
        AdPositionManager2.loadAd(
            secondSplashAd, this, flAdContainerAgain,
            object : EcpmCallback {
                override fun onAdEcpm(ecpm: Int?) {
                    if (showOnLoad) {
                        showSecondSplash(ecpm)
                    }
                }
            }
        )
    }

    private fun showSecondSplash(ecpm: Int?) {
        // flAdContainer is set to GONE below, so a call arriving after the switch has run returns
        // here.
        if (flAdContainer.visibility == View.GONE) {
            return
        }
        flAdContainerAgain.post {
            flAdContainer.removeAllViews()
            flHighPriceAdContainer.removeAllViews()
            flAdContainer.visibility = View.GONE
            flHighPriceAdContainer.visibility = View.GONE
            flAdContainerAgain.visibility = View.VISIBLE

            // A null eCPM, for example when the second placement failed to load, plays the opening
            // animation directly; otherwise the animation starts from the ad's onReady.
            if (ecpm == null) {
                showOpenAni()
            } else {
                AdPositionManager2.showWithHighPriceContainer(
                    this@TorreRixPacketActivity,
                    flAdContainerAgain,
                    flHighPriceAdContainer,
                    secondSplashAd,
                    object : AdLoadState() {
                        override fun onReady() {
                            super.onReady()
                            showOpenAni()
                        }
                    })
            }
        }
    }

    private fun showOpenAni() {
        // Same guard as in showSecondSplash: the second container is hidden below, so a call after
        // the animation has started returns.
        if (flAdContainerAgain.visibility == View.GONE) {
            return
        }
        flAdContainerAgain.post {
            flAdContainerAgain.removeAllViews()
            flAdContainerAgain.visibility = View.GONE
            ivBg.visibility = View.GONE
            aniOpen.visibility = View.VISIBLE
            aniOpenBtn.cancelAnimation()
            aniOpenBtn.visibility = View.GONE

            // This listener is the only route to showRedPacket, so the fragment appears only when
            // the animation ends; cancellation does nothing.
            aniOpen.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    aniOpen.cancelAnimation()
                    aniOpen.visibility = View.GONE
                    showRedPacket()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

            })
            aniOpen.playAnimation()
        }
    }

    private fun showRedPacket() {
        if (fragment != null) return
        fragment = TorreRixPacketFragment()
        fragment!!.setExitCallback {
            showExitSplash()
        }
        // commitNowAllowingStateLoss adds the fragment synchronously and does not throw if the
        // activity state was already saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, fragment!!)
            .commitNowAllowingStateLoss()
        // Loading starts when the red packet appears, so exitSplashLoadSuccess can be set before
        // the exit callback reads it.
        preLoadExitSplash()
    }
}
