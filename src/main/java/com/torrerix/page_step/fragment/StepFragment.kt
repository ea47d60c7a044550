/*
 * Shows a step-and-reward page configured by a StepViewData that arrives as JSON in the fragment
 * arguments, and turns taps, ad plays and floating gold icons into reward requests on a
 * RewardViewModel held as stepHelper. Reward results come back through LiveData observed in
 * observeViewModel, where raw points are divided by 10000 and then shown through a scroll-turn or
 * fly dialog and the money text. initPage runs initView, observeViewModel, initData and
 * updateManView in that order, and onResume refreshes the money text, the progress bar and the
 * daily sign-in check. Progress toward the wheel dialog is a saved count measured against a target
 * of 5, or 10 once the payouts flag is set. Step totals from StepCounter are turned into a per-day
 * count, and the bookkeeping is stored as JSON StepCountData through MmkvManager.
 */
package com.torrerix.page_step.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.activity.AudioActivity
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.StepCountData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepFragmentStepBinding
import com.torrerix.page_step.dialog.PayoutsDialog
import com.torrerix.page_step.dialog.RedBagPickDialog
import com.torrerix.page_step.dialog.ScrollTurnDialog
import com.torrerix.page_step.dialog.SignInDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import java.util.Collections
import kotlin.math.abs
import unnamed.CipherUtil2
import unnamed.DeviceChannelInfo
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.PermissionHelper2
import unnamed.RewardViewModel
import unnamed.StepCounter
import unnamed.ThrottleAnimator
import unnamed.TravelLiveDataHolder

class StepFragment : BaseFragment<CommonSdkStepFragmentStepBinding>() {

    /**
     * Written only by the thirdRewardLiveData observer, already divided by 10000; internal, so
     * other classes in the module can read it.
     */
    internal var pointProgress: Float = 0f
    internal var optionProgress: Float = 0f
    /**
     * Starts as a default StepViewData and is replaced in initData when the argument JSON is not
     * blank. Click lambdas read this property when they run, so they see the parsed value even
     * though initView registers them before initData.
     */
    internal var stepData = StepViewData()
    /**
     * Tag for the loading-state logs in observeViewModel.
     */
    internal var logTag = CipherUtil2.decrypt("")
    /**
     * The six URLs below are used only by showGoldViews: coin to signIn, bottom to crashOut,
     * middle to moneyLayout, top to startGuess, left to newIcon and right to payoutsIcon.
     */
    private val coinImageUrl = CipherUtil2.decrypt("")

    private val bottomImageUrl = CipherUtil2.decrypt("")
    private val middleImageUrl = CipherUtil2.decrypt("")
    private val topImageUrl = CipherUtil2.decrypt("")
    private val leftImageUrl = CipherUtil2.decrypt("")
    private val rightImageUrl = CipherUtil2.decrypt("")
    private val manImageUrl = CipherUtil2.decrypt("")
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created; calling registerForActivityResult later would throw.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->

    }

    /**
     * One animator is added to each list per startPulseAnimation call, so the lists grow with
     * every call.
     */
    private var leftAnimators = mutableListOf<ObjectAnimator>()
    private var rightAnimators = mutableListOf<ObjectAnimator>()

    /**
     * Starts two infinite one-second animators on the same view, each running 0.8 to 1.0 and back
     * to 0.8. Because every cycle ends on the value it starts from, RESTART repeats without a
     * visible jump.
     */
    private fun startPulseAnimation(view: View) {
        val leftAnimator = ObjectAnimator.ofFloat(view, CipherUtil2.decrypt(""), 0.8f, 1.0f, 0.8f).apply {
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        val rightAnimator = ObjectAnimator.ofFloat(view, CipherUtil2.decrypt(""), 0.8f, 1.0f, 0.8f).apply {
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        leftAnimators.add(leftAnimator)
        rightAnimators.add(rightAnimator)

        leftAnimator.start()
        rightAnimator.start()
    }

    /**
     * Opens the wheel only when the saved count equals the target exactly. The target is 10 when
     * the payouts flag is set and 5 otherwise. For example, with the flag unset, a count of 5
     * opens the wheel, while 4 or 6 falls through to showPayoutDialog.
     */
    private fun showWheelTurnDialog() {
        val llen = if (stepHelper.isPayoutsDialogShown(requireContext())) {
            10
        } else {
            5
        }
        if (stepHelper.getSavedCount(requireContext()) == llen) {
            WheelTurnDialog(requireContext(), stepData) {
                // After a wheel spin, the flag is set so the next target becomes 10 and the count
                // is reset to 0. refreshLevel then redraws the bar as 0/10.
                stepHelper.fetchDoubledReward(showPayoutsDialog = false)
                stepHelper.setPayoutsDialogFlag(requireContext())
                stepHelper.saveCount(0, requireContext())
                refreshLevel()
            }.show()
        } else {
            showPayoutDialog()
        }
    }

    /**
     * isMan 3 opens PayoutsActivity with stepData serialized as JSON. Any other value opens
     * PayoutsDialog, whose callback redraws progress and may trigger the daily sign-in dialog.
     */
    internal fun showPayoutDialog() {
        if (stepData.isMan == 3) {
            val intent = Intent(requireContext(), PayoutsActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(stepData))
            resultLauncher.launch(intent)
        } else {
            PayoutsDialog(requireContext(), stepData, requireActivity(), stepHelper, this@StepFragment){
                refreshLevel()
                checkSignIn()
            }.show()
        }

    }

    /**
     * Called by initStepCount after every step update, so the stored JSON always holds the latest
     * baseline, day start and raw total.
     */
    private fun saveStepCount(stepCountData: StepCountData) {
        val jsonString = Gson().toJson(stepCountData)
        MmkvManager.getInstance4(requireContext()).putString(CipherUtil2.decrypt(""), jsonString)
    }

    /**
     * Reached only from updateManView when isMan is 3. It shows the gold-mode views, loads their
     * images and wires their listeners.
     */
    private fun showGoldViews() {
        binding.startGuess.visibility = View.VISIBLE
        binding.signIn.visibility = View.VISIBLE
        binding.crashOut.visibility = View.VISIBLE
        binding.audioRedPack.visibility = View.VISIBLE

        GlideUtils.loadBackground(topImageUrl, binding.startGuess)
        GlideUtils.loadBackground(middleImageUrl, binding.moneyLayout)
        GlideUtils.loadBackground(bottomImageUrl, binding.crashOut)
        GlideUtils.loadBackground(coinImageUrl, binding.signIn)
        ImageLoader2.with(requireContext().applicationContext).load(leftImageUrl).into(binding.newIcon)
        ImageLoader2.with(requireContext().applicationContext).load(rightImageUrl).into(binding.payoutsIcon)


        binding.audioRedPack.withData(stepData)
        // Charge URLs are set only when they are not blank, so the audioRedPack view keeps its own
        // images otherwise; the elvis fallback is never reached after the check.
        if (!stepData.chargeUrl.isNullOrBlank()) {
            binding.audioRedPack.setUrlCharge(stepData.chargeUrl ?: "")
        }
        if (!stepData.unChargeUrl.isNullOrBlank()) {
            binding.audioRedPack.setUnChargeUrl(stepData.unChargeUrl ?: "")
        }
        ThrottleAnimator.startPulse(binding.audioRedPack, requireContext())
        // Either ad callback, closed or completed, requests a doubled reward and then redraws the
        // progress bar.
        binding.audioRedPack.setStartChargeListener {
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdClosed() {
                    stepHelper.fetchDoubledReward()
                    refreshLevel()
                }

                override fun onAdComplete(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    stepHelper.fetchDoubledReward()
                    refreshLevel()
                }

                override fun onShown(ecpm: Int?) {
                }
            })
        }

        // Launched through resultLauncher, whereas crashOut below uses plain startActivity and so
        // gets no result callback.
        binding.startGuess.setOnClickListener {
            val intent = Intent(requireContext(), AudioActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(stepData))
            resultLauncher.launch(intent)
        }
        binding.crashOut.setOnClickListener {
            val intent = Intent(requireContext(), PayoutsActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(stepData))
            startActivity(intent)
        }
        binding.signIn.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            showSignInDialog()
        }
    }

    /**
     * Returns today's day start with both counts at 0 when nothing has been stored yet. That
     * default makes initStepCount take its same-day, no-baseline branch on first use.
     */
    private fun loadStepCountData(): StepCountData {
        val jsonString = MmkvManager.getInstance4(requireContext())
            .getString(CipherUtil2.decrypt(""), "") ?: ""
        var data = StepCountData(CalendarUtil.getDayStart(System.currentTimeMillis()), 0, 0)
        if (jsonString.isNotBlank()) {
            data = Gson().fromJson(jsonString, StepCountData::class.java)
        }
        return data
    }

    /**
     * Created with a plain constructor rather than through a ViewModelProvider, so each fragment
     * instance gets its own object and nothing carries over when the fragment is recreated.
     */
    internal val stepHelper = RewardViewModel()
    private val signInViewModel = SignInViewmodel()

    /**
     * Parses the argument JSON into stepData, then applies its URLs, colors and background to the
     * views. This must run before updateManView, which branches on the parsed isMan.
     */
    private fun initData() {
        val jsonString = arguments?.getString(CipherUtil2.decrypt("")) ?: ""
        if (jsonString.isNotBlank()) {
            stepData = Gson().fromJson(jsonString, StepViewData::class.java)
        }
        val data = stepData

        // Each floating icon falls back to a fixed URL when floatingGoldUrl is null.
        binding.floatIcon1.setUrl(data.floatingGoldUrl ?: CipherUtil2.decrypt(""))
        binding.floatIcon2.setUrl(data.floatingGoldUrl ?: CipherUtil2.decrypt(""))
        binding.floatIcon3.setUrl(data.floatingGoldUrl ?: CipherUtil2.decrypt(""))
        ImageLoader2.with(requireContext().applicationContext).load(data.redPacketUrl)
            .into(binding.redPackIcon)
        ImageLoader2.with(requireContext().applicationContext).load(data.redPacketUrl)
            .into(binding.crashIcon)

        ImageLoader2.with(requireContext().applicationContext).load(CipherUtil2.decrypt(""))
            .into(binding.newIcon)
        ImageLoader2.with(requireContext().applicationContext).load(CipherUtil2.decrypt(""))
            .into(binding.payoutsIcon)
        ImageLoader2.with(requireContext().applicationContext).load(CipherUtil2.decrypt(""))
            .into(binding.permissionIcon)
        ImageLoader2.with(requireContext().applicationContext).load(CipherUtil2.decrypt(""))
            .into(binding.signInIcon)

        binding.floatIcon1.withData(stepData)
        binding.floatIcon2.withData(stepData)
        binding.floatIcon3.withData(stepData)
        binding.redPackRecharge.withData(stepData)

        if (!data.chargeUrl.isNullOrBlank()) {
            binding.redPackRecharge.setUrlCharge(data.chargeUrl ?: "")
        }
        if (!data.unChargeUrl.isNullOrBlank()) {
            binding.redPackRecharge.setUnChargeUrl(data.unChargeUrl ?: "")
        }

        // Color.parseColor throws IllegalArgumentException for a themeColor it cannot parse, so
        // the argument JSON must carry a valid color string.
        binding.getCrash.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.takeMoney.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.rewardMoney.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.payoutsButton.setBackgroundColor(Color.parseColor(data.themeColor))
        // Background precedence: the image URL wins. Otherwise, a top-to-bottom gradient is used
        // when both colors are present. If neither applies, the layout's own background stays.
        if (data.bgImgUrl.isNotBlank()) {
            GlideUtils.loadBackground(data.bgImgUrl, binding.root)
        } else if (data.bgColorStart.isNotBlank() && data.bgColorEnd.isNotBlank()) {
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor(data.bgColorStart), Color.parseColor(data.bgColorEnd)
                )
            )
            binding.root.background = gradientDrawable
        }

        // Draws the initial progress and money text from saved values before any reward arrives.
        refreshLevel()
        updateMoneyText(0f)

        binding.deviceId.text = CipherUtil2.decrypt("") + DeviceChannelInfo.getDeviceId(requireContext())
    }

    /**
     * Wires every listener on the default layout. Step counting starts at once only if the
     * permission check passes; otherwise it waits for a tap on countPermission.
     */
    private fun initView() {
        ThrottleAnimator.startPulse(binding.redPackRecharge, requireContext())
        startPulseAnimation(binding.crashLayout)
        binding.redPackRecharge.setStartChargeListener {
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdClosed() {
                    stepHelper.fetchDoubledReward()
                    refreshLevel()
                }

                override fun onAdComplete(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    stepHelper.fetchDoubledReward()
                    refreshLevel()
                }

                override fun onShown(ecpm: Int?) {
                }
            })
        }
        binding.signInLayout.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            showSignInDialog()
        }
        // Shows and labels the three floating gold icons at startup.
        generateGold()
        binding.countPermission.setOnClickListener {
            initStepCount()
        }
        if (PermissionHelper2.hasPermission(
                requireContext(), CipherUtil2.decrypt("")
            )
        ) {
            initStepCount()
        }

        binding.takeMoney.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            showPayoutDialog()
        }
        binding.rewardMoney.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            showPayoutDialog()
        }
        binding.payoutsButton.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            showWheelTurnDialog()
        }

        startPulseAnimation(binding.crashLayout)
        // Throttled like the other buttons. Either ad callback requests a doubled reward with true
        // as its argument and then redraws progress.
        binding.getCrash.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdClosed() {
                    stepHelper.fetchDoubledReward(true)
                    refreshLevel()
                }

                override fun onAdComplete(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    stepHelper.fetchDoubledReward(true)
                    refreshLevel()
                }

                override fun onShown(ecpm: Int?) {
                }
            })
        }

        binding.middleRedBag.setOnClickListener {
            RedBagPickDialog(requireContext()).show()
        }

    }

    internal fun showFlyDialog(addMoney: Float) {
        binding.flyView.post {
        }
    }

    /**
     * Both callbacks passed to ScrollTurnDialog do the same work: they update the money text, open
     * the payout flow when isShowPayoutsDialog is true, and redraw progress. startMoney is the
     * option point and nowMoney the total point, both already divided by 10000.
     */
    private fun showScrollTurnDialog(
        startMoney: Float, nowMoney: Float, isShowPayoutsDialog: Boolean
    ) {
        ScrollTurnDialog(requireContext(), startMoney, requireActivity(), this@StepFragment,
            { progress ->
                showFlyDialog(progress)
                updateMoneyText(nowMoney)
                if (isShowPayoutsDialog) {
                    showPayoutDialog()
                }
                refreshLevel()
            },
            stepData,
            { progress ->
                showFlyDialog(progress)
                updateMoneyText(nowMoney)
                if (isShowPayoutsDialog) {
                    showPayoutDialog()
                }
                refreshLevel()
            }).show()
    }

    /**
     * Turns the cumulative totalSteps from StepCounter into a count for the current day, stored as
     * lastStepCount (baseline), currentStepCount (last raw total) and currentData (day start).
     */
    internal fun initStepCount() {
        StepCounter.startStepCounter(requireContext()) { totalSteps ->
            val data = loadStepCountData()

            val currentStepCount: Int
            // Same day: the first reading with no baseline becomes the baseline and shows 0. For
            // example, with a baseline of 1200, a total of 1500 shows 300.
            if (data.currentData == CalendarUtil.getDayStart(
                    System.currentTimeMillis()
                )
            ) {
                if (data.lastStepCount == 0) {
                    data.lastStepCount = totalSteps
                    currentStepCount = 0
                } else {
                    currentStepCount = totalSteps - data.lastStepCount
                }
                data.currentStepCount = totalSteps
            } else {
                data.lastStepCount = data.currentStepCount
                data.currentData =
                    CalendarUtil.getDayStart(System.currentTimeMillis())
                currentStepCount = totalSteps - data.lastStepCount
                data.currentStepCount = totalSteps
            }

            saveStepCount(data)
            // abs keeps the shown value non-negative; a total of 100 against a baseline of 300
            // shows 200.
            binding.stepCount.text = abs(currentStepCount).toString()
        }
    }

    private fun observeViewModel() {
        stepHelper.firstRewardLiveData.observe(this) { reward ->
            val data = reward
            // Raw points are divided by 10000 for display; a point value of 15000 becomes 1.5.
            var optionPoint = data?.data?.integral?.optionPoint ?: 0f
            val point = data?.data?.integral?.point ?: 0f
            // The total is stored before addPointsToTotal runs with the raw reward, so
            // updateMoneyText reads values written in this order.
            stepHelper.setTotalPoint(point / 10000, requireContext())
            stepHelper.addPointsToTotal(data, requireContext())

            optionPoint /= 10000

            val nowMoney = ((data?.data?.integral?.point ?: 0f)) / 10000
            // A doubling reward goes through the scroll-turn dialog and passes on its own payouts
            // flag. Any other reward, including null, shows the fly dialog and updates the money
            // text directly.
            if (data != null && data.isDoubling) {
                showScrollTurnDialog(optionPoint, nowMoney, data.isShowPayoutsDialog)
            } else {
                showFlyDialog(optionPoint)
                updateMoneyText((data?.data?.integral?.point ?: 0f) / 10000)
            }
        }

        stepHelper.newUserLiveData.observe(this) {
            // The third reward is fetched for a new user whose status came back true, or whenever
            // the reward flag is already set. The new-user flag is saved as true first.
            if ((stepData.isNewUser == 1 && it == true) || stepHelper.isRewardFlagSet(requireContext())) {
                stepHelper.saveNewUserFlag(requireContext(), true)
                stepHelper.fetchThirdReward()
            }
        }
        // After handling a value, the observer posts null. The observer skips null, and because
        // LiveData redelivers its latest value to new observers, the reset stops the same reward
        // from reopening the dialog. The new-user flag is cleared here.
        stepHelper.thirdRewardLiveData.observe(this@StepFragment) {
            if (it != null) {
                optionProgress = (it.data?.integral?.optionPoint ?: 0f) / 10000
                pointProgress = (it.data?.integral?.point ?: 0f) / 10000
                showScrollTurnDialog((it.data?.integral?.optionPoint ?: 0f) / 10000, (it.data?.integral?.point ?: 0f) / 10000, true)
                stepHelper.saveNewUserFlag(requireContext(), false)
                stepHelper.thirdRewardLiveData.postValue(null)
            }
        }

        // Once loading turns false, new users (isNewUser 1) trigger fetchNewUserStatus.
        TravelLiveDataHolder.loading.observe(this) {
            Log.d(logTag, CipherUtil2.decrypt("") + CipherUtil2.decrypt(if (it) "" else ""))
            if (it == false) {
                if (stepData.isNewUser == 1) {
                    Log.d(logTag, CipherUtil2.decrypt(""))
                    stepHelper.fetchNewUserStatus()
                }
            }
        }

    }

    /**
     * isMan selects the layout. 1 shows the man image and the permission button. 2 shows the red
     * bag and hides the step widgets. 3 hides the default layout and switches to the gold views.
     * Any other value leaves the layout unchanged.
     */
    private fun updateManView() {
        when (stepData.isMan) {
            1 -> {
                ImageLoader2.with(requireContext().applicationContext).load(stepData.middleManUrl).into(binding.middleMan)
                binding.middleMan.visibility = View.VISIBLE
                binding.middleRedBag.visibility = View.GONE
                binding.countPermission.visibility = View.VISIBLE
            }

            2 -> {
                ImageLoader2.with(requireContext().applicationContext).load(CipherUtil2.decrypt("")).into(binding.middleRedBag)
                binding.middleMan.visibility = View.GONE
                binding.middleRedBag.visibility = View.VISIBLE
                binding.countPermission.visibility = View.INVISIBLE
                binding.permissionIcon.visibility = View.INVISIBLE
                binding.stepTv.visibility = View.INVISIBLE
                binding.stepCount.visibility = View.INVISIBLE
                binding.stepText.visibility = View.INVISIBLE
            }

            3 -> {
                hideMiddleMan()
                showGoldViews()
            }
        }
    }

    /**
     * Fills the bar with savedCount / target, where the target is 10 with the payouts flag and 5
     * without. For example, a count of 3 with no flag gives 0.6 and shows 3/5. When the count
     * reaches the target, progressTv is replaced with a fixed text.
     */
    private fun refreshLevel() {
        val llen = stepHelper.getSavedCount(requireContext())

        val llen1 = if (stepHelper.isPayoutsDialogShown(requireContext())) {
            10
        } else {
            5
        }

        binding.progressTv.text = CipherUtil2.decrypt("") + llen1 + CipherUtil2.decrypt("")
        binding.progress.progress = llen.toFloat() / llen1
        if (llen == llen1) {
            binding.progressTv.text = CipherUtil2.decrypt("")
            binding.progressCount.text =
                "" + llen + '/' + llen1
        } else {
            binding.progressCount.text =
                "" + llen + '/' + llen1
        }
    }

    /**
     * Regenerates the icons only when all three have been collected, meaning all are invisible.
     */
    private fun checkAndShowGold() {
        if (binding.floatIcon1.visibility == View.INVISIBLE && binding.floatIcon2.visibility == View.INVISIBLE && binding.floatIcon3.visibility == View.INVISIBLE) {
            generateGold()
        }
    }

    /**
     * Marks the day as signed before showing the dialog, so the next onResume or payout callback
     * does not open it again.
     */
    private fun checkSignIn() {
        if (!signInViewModel.wasSignedToday(requireContext()) && !signInViewModel.isSignedToday(
                requireContext()
            )
        ) {
            signInViewModel.markSignedToday(requireContext())
            showSignInDialog()
        }
    }

    /**
     * Makes all three icons visible and gives them the three labels in a random order; shuffling
     * three values yields one of six orders.
     */
    private fun generateGold() {
        // 设置初始可见性
        binding.floatIcon1.visibility = View.VISIBLE
        binding.floatIcon2.visibility = View.VISIBLE
        binding.floatIcon3.visibility = View.VISIBLE

        // 打乱掉落顺序
        val values = arrayListOf(
            CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        Collections.shuffle(values)
        binding.floatIcon1.setText(values[0])
        binding.floatIcon2.setText(values[1])
        binding.floatIcon3.setText(values[2])

        // Each tap is throttled, redraws progress and hides the tapped icon. If that was the last
        // visible icon, it regenerates all three, then requests a reward.
        binding.floatIcon1.setFloatingViewClickListener {
            if (ThrottleAnimator.isToggleThrottled()) return@setFloatingViewClickListener
            refreshLevel()
            binding.floatIcon1.visibility = View.INVISIBLE
            checkAndShowGold()
            stepHelper.fetchDoubledReward()

        }
        binding.floatIcon2.setFloatingViewClickListener {
            if (ThrottleAnimator.isToggleThrottled()) return@setFloatingViewClickListener
            refreshLevel()
            binding.floatIcon2.visibility = View.INVISIBLE
            checkAndShowGold()
            stepHelper.fetchDoubledReward()

        }
        binding.floatIcon3.setFloatingViewClickListener {
            if (ThrottleAnimator.isToggleThrottled()) return@setFloatingViewClickListener
            refreshLevel()
            binding.floatIcon3.visibility = View.INVISIBLE
            checkAndShowGold()
            stepHelper.fetchDoubledReward()

        }
    }

    /**
     * Used for isMan 3. It hides every default-layout control and removes the man and red bag from
     * layout with GONE.
     */
    private fun hideMiddleMan() {
        binding.redPackRecharge.visibility = View.INVISIBLE
        binding.getCrash.visibility = View.INVISIBLE
        binding.signInLayout.visibility = View.INVISIBLE
        binding.takeMoney.visibility = View.INVISIBLE
        binding.countPermission.visibility = View.INVISIBLE
        binding.permissionIcon.visibility = View.INVISIBLE
        binding.stepTv.visibility = View.INVISIBLE
        binding.stepCount.visibility = View.INVISIBLE
        binding.stepText.visibility = View.INVISIBLE
        binding.middleMan.visibility = View.GONE
        binding.middleRedBag.visibility = View.GONE
    }

    /**
     * Completing sign-in requests a doubled reward without the payouts dialog.
     */
    private fun showSignInDialog() {
        SignInDialog(requireContext(), requireActivity(), stepData) {
            stepHelper.fetchDoubledReward(showPayoutsDialog = false)
        }.show()
    }

    /**
     * Reads the saved total rather than a passed value. When doubling is disabled, any total of
     * 149.9 or more is shown as 149.9; for example, 152.3 displays as 149.9.
     */
    internal fun updateMoneyText(nowMoney: Float) {
        val llen = stepHelper.getSavedTotalPoint(requireContext()).toDouble()
        binding.moneyCount.text = String.format(CipherUtil2.decrypt(""), llen)

        if (llen >= 149.9 && !stepHelper.isDoublingEnabled(requireContext())) {
            binding.moneyCount.text = String.format(CipherUtil2.decrypt(""), 149.9f.toDouble())
        }
    }

    /**
     * Inflates without a parent view, so the root's own layout params apply.
     */
    override fun createBinding() = CommonSdkStepFragmentStepBinding.inflate(LayoutInflater.from(requireContext()))


    /**
     * initView registers listeners first and observeViewModel follows, so the observers exist
     * before initData calls refreshLevel. updateManView comes last because it needs the isMan
     * value that initData parses.
     */
    override fun initPage() {
        initView()
        observeViewModel()
        initData()
        updateManView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the new-user flag so a later instance does not request the third reward because
        // of this one.
        stepHelper.saveNewUserFlag(requireContext(), false)
    }

    /**
     * Redraws money and progress after returning from the payout or audio screens, then checks the
     * daily sign-in.
     */
    override fun onResume() {
        super.onResume()
        updateMoneyText(stepHelper.getSavedTotalPoint(requireContext()))
        refreshLevel()
        checkSignIn()
    }
}
