package com.ju.lang.page.payment

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.dialog.TorreRixPaymentAmountPayDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentAmountQueueDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentBannerDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentFailDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentGetMoneyDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentRetainDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentSpeedDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentSprintDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentUserListDialog
import com.ju.lang.page.payment.dialog.TorreRixWxPacketListDialog
import com.ju.lang.page.payment.dialog.TorreRixWxPacketOpenDialog
import com.ju.lang.page.payment.dialog.TorreRixWxWalletDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.ju.lang.payment.R
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import com.relax.game.business.data.BusinessAdData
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

class TorreRixWxPacketActivity : AppCompatActivity(R.layout.jl_activity_wx_packet) {

    internal val viewModel = TorreRixPaymentViewModel(CipherUtil2.decrypt(""))

    private var splashJob: Job? = null

    private lateinit var flAdContainer: FrameLayout
    private lateinit var flAdContainerAgain: FrameLayout
    private lateinit var ivBg: AppCompatImageView
    private lateinit var flHighPriceAdContainer: FrameLayout
    private lateinit var flFragment: FrameLayout

    //第一次点钱或者红包使用的广告id集
    private lateinit var wxAd: TorreRixPaymentAd

    //提现或者挑战金额使用的广告id集
    private lateinit var ad: TorreRixPaymentAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = intent.getIntExtra(CipherUtil2.decrypt(""),3)
        TorreRixPaymentDataManager.FROM_TYPE = intent.getIntExtra(CipherUtil2.decrypt(""),1)
        if (!TorreRixPaymentDataManager.DESTROY){
            finish()
            TorreRixPaymentDataManager.DESTROY=false
            return
        }
        ad = TorreRixPaymentAdHelper.getAdForFromType()
        wxAd = TorreRixPaymentAdHelper.getBlankAd()
        activeClose=false
        TorreRixPaymentDataManager.DESTROY=false
        TorreRixPaymentDataManager.SPRINT_START_TIME = 0L
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        WindowHelper.setupWindow(window)
        hideVirtualButton()
        CommonConfig.advertShield = false
        ivBg = findViewById(R.id.iv_bg)
        flAdContainer = findViewById(R.id.fl_ad_container)
        flAdContainerAgain = findViewById(R.id.fl_ad_container_again)
        flHighPriceAdContainer = findViewById(R.id.fl_high_price_ad_container)
        flFragment = findViewById(R.id.fl_fragment)

        BusinessHighAdLoader.load {
            loadFirstSplash()
        }
    }

    //加载第一个开屏
    private fun loadFirstSplash() {
        AdPositionManager2.loadAd(wxAd.firstSplash, this, flAdContainer, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                splashJob?.cancel()
                if (ecpm != null) {
                    showFirstSplash()
                } else {
                    preLoadSecondSplash(true)
                }
            }
        })

        //5秒内没有加载结果，也直接进行第二次开屏
        splashJob = GlobalScope.launch {
            delay(5000)
            preLoadSecondSplash(true)
        }
    }

    private var canShow99Banner = true
    private var canShow95Banner = true
    private var activeClose = true

    //预加载退出界面开屏，同时释放第一次和第二次开屏广告
    private fun preLoadExitSplash() {
        AdPositionManager2.releaseAd(ad.firstSplash)
        AdPositionManager2.releaseAd(ad.secondSplash)
        AdPositionManager2.loadAd(ad.exitSplash, this, flAdContainer, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                exitSplashLoadSuccess = ecpm != null
            }
        })
    }

    private var exitSplashLoadSuccess = false

    private fun preLoadSecondSplash(show: Boolean) {
        splashJob?.cancel()
        if (show){
            ivBg.post {
                flAdContainer.removeAllViews()
                flHighPriceAdContainer.removeAllViews()
                flAdContainer.setVisibility(View.GONE)
                flHighPriceAdContainer.setVisibility(View.GONE)
            }
        }
        AdPositionManager2.loadAd(wxAd.secondSplash, this, flAdContainerAgain, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                splashJob?.cancel()
                if (show) {
                    showSecondSplash(ecpm)
                }
            }
        })
        //10秒后强制关闭
        splashJob = GlobalScope.launch {
            delay(10000)
            showSecondSplash(null)
        }
    }

    private fun showFirstSplash() {
        flAdContainer.post {
            AdPositionManager2.showWithHighPriceContainer(
                this,
                flAdContainer,
                flHighPriceAdContainer,
                wxAd.firstSplash,
                object : AdLoadState() {
                    override fun onReady() {
                        //无论第一次开屏是正常还是高Ecpm开屏，都在这里预加载第二次开屏
                        preLoadSecondSplash(true)
                    }

                    override fun onFinished(ecpm: Int?) {
                        super.onFinished(ecpm)
                        preLoadSecondSplash(false)
                    }
                })
        }
    }

    private var firstSplashClose = false

    private fun showSecondSplash(ecpm: Int?) {
        if (firstSplashClose) return
        flAdContainerAgain.post {
            firstSplashClose = true
            flAdContainerAgain.setVisibility(View.VISIBLE)
            if (ecpm == null) {
                showContent()
            } else {
                AdPositionManager2.showWithHighPriceContainer(
                    this,
                    flAdContainerAgain,
                    flHighPriceAdContainer,
                    wxAd.secondSplash,
                    object : AdLoadState() {
                        override fun onReady() {
                            super.onReady()
                            showContent()
                        }
                    })
            }
        }
    }

    private var secondSplashClose = false

    //第一次点钱界面或者红包界面
    private fun showContent() {
        if (secondSplashClose) return
        flAdContainerAgain.post {
            secondSplashClose = true
            flAdContainerAgain.removeAllViews()
            flAdContainerAgain.setVisibility(View.GONE)
            flHighPriceAdContainer.removeAllViews()
            flHighPriceAdContainer.setVisibility(View.GONE)
            flFragment.setVisibility(View.VISIBLE)
            //显示点钱界面
             showWxPacketListDialog()
        }
        //预加载退出开屏
        preLoadExitSplash()
    }

    //退出开屏（直接调用finish关闭开屏
    internal fun showExitSplash() {
        if (!exitSplashLoadSuccess) {
            return finish()
        }
        flFragment.setVisibility(View.GONE)
        flAdContainer.setVisibility(View.VISIBLE)
        AdPositionManager2.showWithHighPriceContainer(
            this,
            flAdContainer,
            flHighPriceAdContainer,
            ad.exitSplash,
            object : AdLoadState() {
                override fun onReady() {
                    splashJob?.cancel()
                    //广告关闭就是页面关闭，要返回，不要跳转页面
                    finish()
                }

                override fun onFinished(ecpm: Int?) {
                    super.onFinished(ecpm)
                    splashJob?.cancel()
                }
            })
        //如果3秒钟没有关闭，也直接关闭页面
        splashJob = GlobalScope.launch {
            delay(3000)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        splashJob?.cancel()
        if (activeClose.not()){
            AdPositionManager2.destroyAll()
            TorreRixPaymentDataManager.FIRST_START = true
            TorreRixPaymentDataManager.DESTROY = true
        }
    }

    override fun onBackPressed() {}

    private fun showAmountPayDialog() {
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        viewModel.showInteractionAd(this, ad.interactionAdOne)
        showFragment(
            TorreRixPaymentAmountPayDialog(
                viewModel.formatPoints(viewModel.points),
                {
                    StateReporter.reportShow(CipherUtil2.decrypt(""))
                    viewModel.showRewardAd(
                        this,
                        BusinessAdData(TorreRixAdType.FULL_VIDEO.type, ad.videoAdOne, 0),
                        ad.interactionAdOne,
                        {
                            viewModel.fetchPointInfo {
                                StateReporter.reportShow(CipherUtil2.decrypt(""))
                                showBannerDialog(
                                    CipherUtil2.decrypt(""),
                                    HtmlCompat.fromHtml(
                                        CipherUtil2.decrypt(""),
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    ),
                                    null,
                                    { showSpeedDialog() }
                                )
                            }
                        }
                    )
                }
            )
        )
    }

    //挑战的时候第一次界面的弹窗
    internal fun showAmountPayQueueDialog() {
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        viewModel.showInteractionAd(this, ad.interactionAdOne)
        showFragment(
            TorreRixPaymentAmountQueueDialog(
                viewModel.formatPoints(viewModel.points),
                {
                    StateReporter.reportShow(CipherUtil2.decrypt(""))
                    viewModel.showRewardAd(
                        this,
                        BusinessAdData(TorreRixAdType.FULL_VIDEO.type, ad.videoAdThree, 0),
                        ad.interactionAdOne,
                        {
                            StateReporter.reportShow(CipherUtil2.decrypt(""))
                            showBannerDialog(
                                CipherUtil2.decrypt(""),
                                HtmlCompat.fromHtml(
                                    CipherUtil2.decrypt(""),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                ),
                                null
                            ) {
                                showUserListDialog()
                            }
                        }
                    )
                }
            )
        )
    }

    internal fun showUserListDialog() {
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        showFragment(TorreRixPaymentUserListDialog {
            StateReporter.reportShow(CipherUtil2.decrypt(""))
            showSprintDialog()
        })
    }

    private fun showSprintDialog() {
        val points = viewModel.points
        val formatPoints = viewModel.formatPoints(points)
        val formatPointsValue = formatPoints.toDouble()
        //检测是否达到99元
        if (formatPointsValue >= 99) {
            if (canShow99Banner) {
                canShow99Banner = false
                StateReporter.reportShow(CipherUtil2.decrypt(""))
                showBannerDialog(
                    CipherUtil2.decrypt(""),
                    HtmlCompat.fromHtml(CipherUtil2.decrypt(""), HtmlCompat.FROM_HTML_MODE_LEGACY),
                    1
                ) {
                    showSprintDialog()
                }
                return
            }
        }
        //检测是否达到95元
        if (formatPointsValue >= 95) {
            if (canShow95Banner) {
                canShow95Banner = false
                StateReporter.reportShow(CipherUtil2.decrypt(""))
                showBannerDialog(
                    CipherUtil2.decrypt(""),
                    HtmlCompat.fromHtml(CipherUtil2.decrypt(""), HtmlCompat.FROM_HTML_MODE_LEGACY),
                    90
                ) {
                    //累加一次概率
                    viewModel.accumulateRate()
                    showSprintDialog()
                }
                return
            }
        }
        //检测是否到时间
        if (TorreRixPaymentDataManager.SPRINT_START_TIME != 0L) {
            if (System.currentTimeMillis() - TorreRixPaymentDataManager.SPRINT_START_TIME >= 895 * 1000) {
                return showFailDialog()
            }
        }
        viewModel.showInteractionAd(this, ad.interactionAdTwo)
        showFragment(TorreRixPaymentSprintDialog(formatPoints) { index ->
            when (index) {
                0 -> {
                    StateReporter.reportShow(CipherUtil2.decrypt(""))
                    viewModel.showRewardAd(
                        this,
                        BusinessAdData(
                            TorreRixAdType.FULL_VIDEO.type,
                            ad.videoAdFour,
                            0
                        ),
                        ad.interactionAdTwo,
                        {
                            viewModel.fetchPointInfo { showGetMoneyDialog() }
                        }
                    )
                }
                1 -> {
                    StateReporter.reportShow(CipherUtil2.decrypt(""))
                    showRetainDialog()
                }
                2 -> {
                    showFailDialog()
                }
            }
        })
    }

    internal fun showRetainDialog() {
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        viewModel.showInteractionAd(this, ad.interactionAdTwo)
        showFragment(
            TorreRixPaymentRetainDialog(
                viewModel.formatPoints(viewModel.points),
                { click ->
                    if (click) {
                        StateReporter.reportShow(CipherUtil2.decrypt(""))
                        viewModel.showRewardAd(
                            this,
                            BusinessAdData(TorreRixAdType.FULL_VIDEO.type, ad.videoAdSix, 0),
                            ad.interactionAdTwo,
                            {
                                viewModel.fetchPointInfo { showSprintDialog() }
                            }
                        )
                    } else {
                        StateReporter.reportShow(CipherUtil2.decrypt(""))
                        showExitSplash()
                    }
                }
            )
        )
    }

    //打开再次提现界面
    internal fun showGetMoneyDialog() {
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        viewModel.showInteractionAd(this, ad.interactionAdTwo)
        showFragment(TorreRixPaymentGetMoneyDialog { click ->
            if (click) {
                StateReporter.reportShow(CipherUtil2.decrypt(""))
                viewModel.showRewardAd(
                    this,
                    BusinessAdData(TorreRixAdType.FULL_VIDEO.type, ad.videoAdFive, 0),
                    ad.interactionAdTwo,
                    {
                        viewModel.fetchPointInfo {
                            showGetMoneyBannerDialog()
                        }
                    }
                )
            } else {
                StateReporter.reportShow(CipherUtil2.decrypt(""))
                showRetainDialog()
            }
        })
    }

    //提现之后的弹窗
    internal fun showGetMoneyBannerDialog() {
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        val addPoint = viewModel.formatPoints(viewModel.addPoint)
        val currentPoints = viewModel.formatPoints(viewModel.points)
        val planText = viewModel.calculateChange(currentPoints)
        showBannerDialog(
            CipherUtil2.decrypt(""),
            HtmlCompat.fromHtml(
                CipherUtil2.decrypt("") + addPoint + CipherUtil2.decrypt("") + planText + CipherUtil2.decrypt(""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ),
            null
        ) {
            showSprintDialog()
        }
    }

    internal fun showSpeedDialog() {
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        viewModel.showInteractionAd(this, ad.interactionAdOne)
        showFragment(
            TorreRixPaymentSpeedDialog(
                viewModel.formatPoints(viewModel.addPoint),
                {
                    StateReporter.reportShow(CipherUtil2.decrypt(""))
                    viewModel.showRewardAd(
                        this,
                        BusinessAdData(TorreRixAdType.FULL_VIDEO.type, ad.videoAdTwo, 0),
                        ad.interactionAdOne,
                        {
                            StateReporter.reportShow(CipherUtil2.decrypt(""))
                            showBannerDialog(
                                CipherUtil2.decrypt(""),
                                HtmlCompat.fromHtml(
                                    CipherUtil2.decrypt(""),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                ),
                                null
                            ) {
                                showAmountPayQueueDialog()
                            }
                        }
                    )
                }
            )
        )
    }

    //失败了
    internal fun showFailDialog() {
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        showFragment(TorreRixPaymentFailDialog {
            StateReporter.reportShow(CipherUtil2.decrypt(""))
            showExitSplash()
        })
    }

    //中间弹窗
    private fun showBannerDialog(
        aniPath: String,
        msg: Spanned? = null,
        bottomMargin: Int? = null,
        callback: () -> Unit
    ) {
        showFragment(
            TorreRixPaymentBannerDialog(
                aniPath,
                msg,
                bottomMargin ?: 110,
                callback
            )
        )
    }

    //点钱界面或者拆红包界面
    private fun showWxPacketListDialog() {
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        showFragment(TorreRixWxPacketListDialog {
            ivBg.setImageBitmap(it)
            showWxOpenPacketDialog()
        }, true)
    }

    private fun showWxOpenPacketDialog() {
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        viewModel.showInteractionAd(this, wxAd.interactionAdOne)
        showFragment(
            TorreRixWxPacketOpenDialog {
                viewModel.showRewardAd(
                    this,
                    BusinessAdData(TorreRixAdType.FULL_VIDEO.type, wxAd.videoAdOne, 0),
                    wxAd.interactionAdOne,
                    {
                        viewModel.fetchPointInfo { showWxWalletDialog() }
                    }
                )
            }, true
        )
    }

    internal fun showWxWalletDialog() {
        StateReporter.reportShow(CipherUtil2.decrypt(""))
        showFragment(
            TorreRixWxWalletDialog(viewModel.formatPoints(viewModel.points)) {
                ivBg.setImageBitmap(it)
                showAmountPayDialog()
            }, true
        )
    }

    private fun showFragment(
        fragment: Fragment,
        isWhiteBg: Boolean = false,
        isTry: Boolean = true
    ) {
        try {
            flFragment.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt(if (isWhiteBg) "" else "")))
            val fm = supportFragmentManager.beginTransaction()
            fm.setCustomAnimations(R.anim.jl_payment_enter_anim, R.anim.jl_payment_exit_anim)
            fm.replace(R.id.fl_fragment, fragment)
            fm.show(fragment)
            fm.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            if (isTry) {
                showFragment(fragment, isWhiteBg, isTry = false)
            }
        }
    }

    private fun hideVirtualButton() {
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
