/*
 * Drives a payout screen with three selectable reward cards, a point total and an ad-watching
 * progress bar. observeAndLoad first registers an observer on walletManager's reward LiveData,
 * then wires the listeners in initView and fills the views in initData. initData ends by
 * simulating a tap on the money150 card, so the 150 state is picked at start. The three show*State
 * methods set displayMode, and displayMode decides what a tap on the payout button or layout does.
 * Each watched ad raises a count stored through walletManager; when the count reaches its cap, a
 * wheel dialog resets it, and updateProgress redraws the bar from the stored count.
 */
package com.torrerix.page_step.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAudioActivityPayoutOutsBinding
import com.torrerix.page_step.dialog.PayoutsRecordDialog
import com.torrerix.page_step.dialog.RulerDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.api.GameBusinessSdk
import unnamed.CipherUtil2
import unnamed.DeviceChannelInfo
import unnamed.GameConfigStore
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.PulseAnimator
import unnamed.RewardViewModel
import unnamed.ThrottleAnimator

class PayoutsActivity : BaseActivity<CommonSdkAudioActivityPayoutOutsBinding>() {

    /**
     * Shared RewardViewModel for the stored total, the count and the flags; its
     * firstRewardLiveData feeds the observer set up in observeAndLoad.
     */
    internal val walletManager = RewardViewModel()
    private var stepData = StepViewData()

    /**
     * 0 每日领取   1  150 状态  2 360 状态
     */
    private var displayMode = 0
    /**
     * Last total read for this screen; refreshMoneyText may cap it, and checkRewardRecord may
     * replace it. The 150 and 360 thresholds in the state methods and click handlers are checked
     * against it.
     */
    internal var money = 0f
    private val backgroundUrl = CipherUtil2.decrypt("")
    private val bannerUrl = CipherUtil2.decrypt("")
    private val successIconUrl = CipherUtil2.decrypt("")
    private var buttonImageUrl = CipherUtil2.decrypt("")
    private val doneImageUrl  = CipherUtil2.decrypt("")
    private val cardBackgroundUrl =
        CipherUtil2.decrypt("")
    private val iconUrl = CipherUtil2.decrypt("")

    override fun inflateBinding(): CommonSdkAudioActivityPayoutOutsBinding {
        return CommonSdkAudioActivityPayoutOutsBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Posting to flyView runs clearRewardDisplay after the observer's current update has finished
     * on the UI thread.
     */
    private fun showFlyDialog(addMoney: Float) {
        getBinding().flyView.post {
            clearRewardDisplay()
        }

    }


    /**
     * 隐藏图片动画
     */
    private fun hideCornerImage() {
        PulseAnimator.cancelAll()
        getBinding().guideIv.visibility = View.GONE
    }

    /**
     * 刷新钱数
     */
    private fun refreshMoneyText() {
        // Reads the stored total again, so the shown value follows whatever the observer has just
        // saved.
        money = walletManager.getSavedTotalPoint(this)
        getBinding().totalMoney.text =
            String.format(CipherUtil2.decrypt(""), money.toDouble())
        // Without doubling, the display and money are capped. For example, a stored 200 shows as
        // 149.9, so showRewardState's money >= 150 check then takes its else branch.
        if (money >= 149.9 && !walletManager.isDoublingEnabled(this)) {
            money = 149.9f
            getBinding().totalMoney.text =
                String.format(CipherUtil2.decrypt(""), money.toDouble())
        }
    }

    /**
     * 展示有钱的状态
     */
    private fun showWithdrawableState() {
        showCardLayout()
        displayMode = 2
        GlideUtils.loadBackground(
            buttonImageUrl,
            getBinding().payoutsButton
        )
        getBinding().money360.tv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        getBinding().money360.textView36.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        // At 360 or more, the button gets the exchange label; below that, the play icon is shown
        // and a tap goes to handleRewardClick.
        if (money >= 360) {
            getBinding().payoutsButton.text = CipherUtil2.decrypt("")
        } else {
            getBinding().playIv.visibility = View.VISIBLE
            getBinding().payoutsButton.text = CipherUtil2.decrypt("")
        }
        getBinding().randomMoney.topTv.isEnabled = true
        getBinding().randomMoney.topTv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
    }

    /**
     * 重设字体为浅颜色
     */
    private fun resetTextColors() {
        getBinding().randomMoney.tv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        getBinding().money360.tv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        getBinding().money150.tv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        getBinding().money360.textView36.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        getBinding().money150.textView36.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
    }

    /**
     * 展示卡片布局
     */
    private fun showCardLayout() {
        // Pulses the money layout and shows the guide image; hideCornerImage undoes both.
        PulseAnimator.startPulse(getBinding().payoutsMoneyLayout)
        getBinding().guideIv.visibility = View.VISIBLE
    }

    /**
     * Reads setup data, loads images and sets up the cards. It must run after initView, because
     * its final performClick needs the card listeners in place.
     */
    private fun initData() {
        (intent.getStringExtra(CipherUtil2.decrypt("")) ?: "").run {
            // A missing or blank extra leaves the default StepViewData, so the later loads use its
            // default fields.
            if (isNotBlank()) {
                stepData = Gson().fromJson(this, StepViewData::class.java)
            }
        }
        // This value is overwritten by refreshMoneyText below, which reads the total through
        // walletManager.
        money = RewardViewModel().getSavedTotalPoint(this)

        GlideUtils.loadBackground(
            backgroundUrl,
            getBinding().payoutsLayout
        )

        ImageLoader2.with(applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(getBinding().unLockBg)

        ImageLoader2.with(applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(getBinding().playIv)

        ImageLoader2.with(applicationContext)
            .load(stepData.redPacketUrl)
            .into(getBinding().redPackIv)

        ImageLoader2.with(applicationContext)
            .load(bannerUrl)
            .into(getBinding().redPacket)

        ImageLoader2.with(applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(getBinding().guideIv)


        GlideUtils.loadBackground(
            cardBackgroundUrl,
            getBinding().workLayout
        )

        GlideUtils.loadBackground(
            iconUrl,
            getBinding().back
        )

        stepData.run {
            val start = crashStartColor
            val end = crashEndColor
            // A non-blank crashUrl wins. Otherwise a top-to-bottom gradient is used only when both
            // colors are present, and the root background is left unchanged if either is missing.
            if (crashUrl.isNullOrBlank()) {
                if (!start.isNullOrBlank() && !end.isNullOrBlank()) {
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(Color.parseColor(start), Color.parseColor(end))
                    )
                    getBinding().root.background = drawable
                }
            } else {
                GlideUtils.loadBackground(
                    crashUrl ?: "",
                    getBinding().root
                )
            }
        }

        getBinding().money150.topTv.visibility = View.GONE
        getBinding().money360.topTv.visibility = View.GONE
        // INVISIBLE, unlike GONE on the lines above, keeps the random card's layout space.
        getBinding().randomMoney.textView36.visibility = View.INVISIBLE
        getBinding().money150.tv.text =
            CipherUtil2.decrypt("")
        getBinding().money360.tv.text =
            CipherUtil2.decrypt("")
        getBinding().randomMoney.tv.textSize = 15f
        getBinding().randomMoney.tv.text = CipherUtil2.decrypt("")

        refreshMoneyText()
        updateProgress()
        // Runs the money150 listener as if tapped, which disables that card and calls
        // showRewardState. If the new-user flag is set, that returns early and displayMode stays
        // 0.
        getBinding().money150.root.performClick()
        // Runs last, so its money text and button label replace the ones set by the refresh and
        // the card tap above.
        checkRewardRecord()
    }

    private fun initView() {
        // Starts the pulse before initData runs, so the money layout animates even when no state
        // method reaches showCardLayout.
        PulseAnimator.startPulse(getBinding().payoutsMoneyLayout)
        ThrottleAnimator.startPulse(getBinding().guideIv, this)
        getBinding().back.setOnClickListener {
            // Reports RESULT_OK to the caller before closing.
            setResult(RESULT_OK)
            finish()
        }


        getBinding().randomMoney.root.setOnClickListener {
            // Each card disables itself and enables the other two, so the selected card can't be
            // tapped again until another is chosen.
            getBinding().randomMoney.root.isEnabled = false
            getBinding().money150.root.isEnabled = true
            getBinding().money360.root.isEnabled = true

            // Resets all cards to the light colors first, so only the card chosen by the following
            // state method ends up highlighted.
            resetTextColors()
            showDailyState()
        }

        getBinding().money150.root.setOnClickListener {
            getBinding().randomMoney.root.isEnabled = true
            getBinding().money150.root.isEnabled = false
            getBinding().money360.root.isEnabled = true

            resetTextColors()
            showRewardState()
        }

        getBinding().money360.root.setOnClickListener {
            getBinding().randomMoney.root.isEnabled = true
            getBinding().money150.root.isEnabled = true
            getBinding().money360.root.isEnabled = false
            resetTextColors()
            showWithdrawableState()
        }

        getBinding().payoutsRuler.setOnClickListener {
            // The tap is ignored while isPressThrottled returns true.
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            RulerDialog(this@PayoutsActivity).show()
        }

        getBinding().record.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            PayoutsRecordDialog(this@PayoutsActivity).show()
        }
        getBinding().payoutsButton.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            // Mode 0 is the daily claim, mode 1 the 150 card and mode 2 the 360 card, as set by
            // the state methods.
            when (displayMode) {
                0 -> {
                    // Acts only while no check-in time is stored (0L is the read default), and
                    // then saves today's start-of-day.
                    if (getLastCheckInTime() == 0L) {
                        handleRewardClick()
                        saveLastCheckInTime()
                    }
                }

                1 -> {
                    handleRewardClick()
                }

                else -> {
                    if (money >= 360) {
                        // Passes the current total and the remainder after 360; for example, 400
                        // passes 400 and 40.
                        walletManager.exchangeMoney(money, money - 360, this@PayoutsActivity)
                    } else {
                        handleRewardClick()
                    }
                }
            }
        }


        // Repeats the payout button's dispatch, so a tap anywhere on the layout acts like a tap on
        // the button.
        getBinding().payoutsLayout.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            when (displayMode) {
                0 -> {
                    if (getLastCheckInTime() == 0L) {
                        handleRewardClick()
                        saveLastCheckInTime()
                    }
                }

                1 -> {
                    handleRewardClick()
                }

                else -> {
                    if (money >= 360) {
                        walletManager.exchangeMoney(money, money - 360, this@PayoutsActivity)
                    } else {
                        handleRewardClick()
                    }
                }
            }
        }

        getBinding().toFinish.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            // Always goes to handleRewardClick, whatever displayMode is.
            handleRewardClick()
        }
    }

    private fun showDailyState() {
        showCardLayout()
        displayMode = 0
        getBinding().playIv.visibility = View.VISIBLE
        GlideUtils.loadBackground(
            successIconUrl,
            getBinding().payoutsButton
        )
        getBinding().randomMoney.tv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        getBinding().payoutsButton.text =
            CipherUtil2.decrypt("")
        getBinding().randomMoney.root.isEnabled = false
        getBinding().money150.root.isEnabled = true
        getBinding().money360.root.isEnabled = true
        getBinding().randomMoney.topTv.isEnabled = false
        getBinding().randomMoney.topTv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        // A stored check-in equal to today's start-of-day means today is claimed and shows the
        // done look. Another non-zero day shows the active button. With 0L, the look set above
        // stays.
        if (getLastCheckInTime() == CalendarUtil.getStartOfDay(System.currentTimeMillis())) {
            getBinding().unLock.text =
                CipherUtil2.decrypt("")
            getBinding().payoutsButton.text = CipherUtil2.decrypt("")
            getBinding().playIv.visibility = View.INVISIBLE
            GlideUtils.loadBackground(
                doneImageUrl,
                getBinding().payoutsButton
            )
            hideCornerImage()
        } else if (getLastCheckInTime() != 0L) {
            getBinding().payoutsButton.text = CipherUtil2.decrypt("")
            GlideUtils.loadBackground(
                buttonImageUrl,
                getBinding().payoutsButton
            )
            getBinding().payoutsButton.isEnabled = true
            getBinding().playIv.visibility = View.INVISIBLE
        }


    }

    /**
     * 展示150有钱的状态
     */
    private fun showRewardState() {
        // With the new-user flag set, only clearRewardDisplay runs, and displayMode keeps its
        // previous value.
        if (walletManager.isNewUserFlagSet(this)) {
            clearRewardDisplay()
            return
        }
        showCardLayout()
        displayMode = 1
        GlideUtils.loadBackground(
            buttonImageUrl,
            getBinding().payoutsButton
        )
        getBinding().money150.tv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        getBinding().money150.textView36.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        if (money >= 150) {
            getBinding().payoutsButton.text = CipherUtil2.decrypt("")
        } else {
            getBinding().playIv.visibility = View.VISIBLE
            getBinding().payoutsButton.text = CipherUtil2.decrypt("")
        }
        getBinding().randomMoney.topTv.isEnabled = true
        getBinding().randomMoney.topTv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
    }

    /**
     * 保存最近一次领取时间
     */
    internal fun saveLastCheckInTime() {
        // Stores the start of the day rather than the exact time, so showDailyState can compare it
        // with today's start-of-day for equality.
        val time = CalendarUtil.getStartOfDay(System.currentTimeMillis())
        MmkvManager.getInstance4(this@PayoutsActivity)
            .putLong(CipherUtil2.decrypt(""), time)
    }

    /**
     * 获取最近一次领取时间
     */
    internal fun getLastCheckInTime(): Long {
        return MmkvManager.getInstance4(this@PayoutsActivity)
            .getLong(CipherUtil2.decrypt(""), 0L)
    }

    /**
     * 检查奖励记录
     */
    private fun checkRewardRecord() {
        // Returns at once when doubling is enabled.
        if (walletManager.isDoublingEnabled(this)) return
        // Applies only when has360 is true and the device channel equals the expected value.
        if (GameBusinessSdk.has360() && DeviceChannelInfo.getChannel(this, CipherUtil2.decrypt("")) == CipherUtil2.decrypt("")) {
            // Only a config amount above 150 replaces the total. For example, 200 is stored as the
            // total, the reward flag is set, and the money text is rewritten without the 149.9
            // cap.
            if (GameConfigStore.isOpen() && GameConfigStore.getMoney() > 150) {
                money = GameConfigStore.getMoney()
                walletManager.storeTotalPoint(money, this)
                walletManager.setRewardFlag(this)
                getBinding().totalMoney.text =
                    String.format(CipherUtil2.decrypt(""), money.toDouble())
                getBinding().payoutsButton.text =
                    CipherUtil2.decrypt("")
                clearRewardDisplay()
            }
        }
    }

    /**
     * 清除奖励显示
     */
    internal fun clearRewardDisplay() {
        // Does nothing unless the new-user flag is set; when it is, the button is restyled and the
        // play icon hidden.
        if (walletManager.isNewUserFlagSet(this)) {
            getBinding().payoutsButton.text =
                CipherUtil2.decrypt("")
            GlideUtils.loadBackground(
                "",
                getBinding().payoutsButton
            )
            getBinding().payoutsButton.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            getBinding().playIv.visibility = View.INVISIBLE
        }
    }

    /**
     * 处理奖励点击
     */
    private fun handleRewardClick() {
        var count = walletManager.getSavedCount(this)
        // The cap is 5 until the wheel has been shown once and 10 after, because the wheel
        // callback sets the payouts-dialog flag.
        val maxCount = if (walletManager.isPayoutsDialogShown(this)) 10 else 5
        // At the cap, no ad plays. Instead, the wheel's callback fetches the reward, sets the
        // flag, resets the count to 0 and redraws the progress, so the next cycle needs 10.
        if (count == maxCount) {
            // 次数已满，显示转盘对话框
            WheelTurnDialog(this, stepData) {
                walletManager.fetchDoubledReward(doubling = false)
                walletManager.setPayoutsDialogFlag(this@PayoutsActivity)
                walletManager.saveCount(0, this@PayoutsActivity)
                updateProgress()
            }.show()
            return
        }

        VideoUtils.playVideo(this, object : BusinessAdLoader.AdListener {
            override fun onAdClosed() {
                // Both onAdClosed and onAdComplete increment the same captured count. The cap
                // check keeps the stored value from going past maxCount, for example 5 stays 5
                // instead of 6.
                count++
                if (count <= maxCount) {
                    walletManager.saveCount(count, this@PayoutsActivity)
                }
                updateProgress()
                walletManager.fetchDoubledReward(doubling = false)
            }

            override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                count++
                if (count <= maxCount) {
                    walletManager.saveCount(count, this@PayoutsActivity)
                }
                updateProgress()
                walletManager.fetchDoubledReward(doubling = false)
            }

            override fun onShown(ecpm: Int?) {}
        })
    }

    /**
     * 更新进度
     */
    internal fun updateProgress() {
        // Reads the count from storage rather than the handler's local value, so the bar shows
        // what was actually saved.
        val currentCount = walletManager.getSavedCount(this)
        val maxCount = if (walletManager.isPayoutsDialogShown(this)) 10 else 5
        getBinding().title.text =
            CipherUtil2.decrypt("") + maxCount + CipherUtil2.decrypt(
                ""
            )
        // Fraction of the cap, for example 3 of 5 gives 0.6.
        getBinding().progress.progress =
            currentCount.toFloat() / maxCount
        // At the cap, the title and toFinish text change, and the next handleRewardClick opens the
        // wheel.
        if (currentCount == maxCount) {
            getBinding().title.text = CipherUtil2.decrypt("")
            getBinding().progressTv.text = currentCount.toString() + "/" + maxCount
            getBinding().toFinish.text = CipherUtil2.decrypt("")
        } else {
            getBinding().toFinish.text = CipherUtil2.decrypt("")
            getBinding().progressTv.text = currentCount.toString() + "/" + maxCount
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_OK)
    }

    override fun observeAndLoad() {


        walletManager.firstRewardLiveData.observe(this, object : Observer<RewardData> {
            override fun onChanged(value: RewardData?) {
                // Stored points are divided by 10000; for example, 1500000 becomes 150.0.
                val totalPoint =
                    (value?.data?.integral?.point ?: 0f) / 10000

                val addPoint = (value?.data?.integral?.optionPoint ?: 0f) / 10000

                // Sets the total from this response and then adds the response's points through
                // walletManager. The text refresh reads the result back from storage.
                walletManager.setTotalPoint(totalPoint, this@PayoutsActivity)
                walletManager.addPointsToTotal(value, this@PayoutsActivity)
                refreshMoneyText() // 刷新金额展示
                showFlyDialog(addPoint)
            }

        })

        // initView must run before initData, because initData's performClick calls the card
        // listener that initView installs.
        initView()
        initData()

    }


}
