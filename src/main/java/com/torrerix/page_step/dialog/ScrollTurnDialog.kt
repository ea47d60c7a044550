/*
 * Shows a reward dialog in which the user can watch a video ad to raise the amount and then
 * collect it. The first tap on turnDouble plays the ad. When the ad finishes or closes,
 * showDoubleView asks RewardViewModel for the second reward and starts a three-second count from
 * startMoney toward targetMoney. The count can end before or after the reward arrives, so
 * isSpinning and isDoubleReady together decide which of the two calls showResult. showResult adds
 * targetMoney to the saved total and sets turnState to 1, so the next tap passes targetMoney to
 * reward and dismisses the dialog.
 */
package com.torrerix.page_step.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LifecycleOwner
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogTurnTableBinding
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.DensityHelper
import unnamed.ImageLoader
import unnamed.PulseAnimator
import unnamed.RewardViewModel
import unnamed.ThrottleAnimator

class ScrollTurnDialog(
    context: Context,
    private val startMoney: Float, // 初始展示
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val reward: (Float) -> Unit,
    private val stepViewData: StepViewData,
    private val onDismiss: (Float) -> Unit, // 点击关闭
) : BaseDialog<CommonSdkStepDialogTurnTableBinding>(context) {

    // 播放双倍后，正在转动
    private var isSpinning = false

    /**
     * Its secondRewardLiveData is observed in initView, which is the only place targetMoney gets
     * the fetched amount.
     */
    private val rewardViewModel = RewardViewModel()

    // 是否正在等待第二次奖励返回
    private var isDoubleReady = false

    // 转动状态 0 翻倍，1 领取
    private var turnState = 0

    // 最终展示的金额
    private var targetMoney: Float = startMoney * 2

    /**
     * loadImages puts this on turnDouble; the isMan 3 branch of loadUserImages resets it and loads
     * it itself, because loadImages has already run by then.
     */
    private var pendingUrl: String = ""

    /**
     * showDoubleView loads this into turnDouble, replacing the pendingUrl image once the ad is
     * over.
     */
    private var turnDoubleUrl: String = ""

    /**
     * 显示“双倍”视图状态
     */
    private fun showDoubleView() {
        // turnDouble is made INVISIBLE rather than GONE, so it keeps its layout space during the
        // count; showResult makes it VISIBLE again.
        binding.guideIv.visibility = View.GONE
        binding.turnDouble.visibility = View.INVISIBLE
        ImageLoader.with(context.applicationContext).load(turnDoubleUrl).into(binding.turnDouble)
        binding.group.visibility = View.VISIBLE
        // The secondRewardLiveData observer clears this; if it is still true when the count ends,
        // showResult is left to that observer.
        isDoubleReady = true

        // 拉取第二次奖励接口
        rewardViewModel.fetchSecondReward()

        // 启动旋转动画
        startSpinAnimation()
    }

    /**
     * 保存总积分
     */
    private fun saveTotalPoint() {
        // Reads the stored total, adds this dialog's final amount and writes it back; for example,
        // a saved 10.0 with targetMoney 1.5 becomes 11.5.
        var savedTotalPoint = rewardViewModel.getSavedTotalPoint(this.context)
        savedTotalPoint += targetMoney
        rewardViewModel.setTotalPoint(savedTotalPoint, context)
    }

    private fun startSpinAnimation() {
        isSpinning = true
        runAnimator({ it ->
            binding.loadingProgress.progress = it * 1f
            // targetMoney is read on every frame, so a reward that arrives mid-count bends the
            // display toward the new value; startMoney 1.0 with the provisional target 2.0 shows
            // 1.5 at progress 0.5.
            val currentMoney = it.let { p -> startMoney + (targetMoney - startMoney) * p }
            binding.turnTv.text = String.format("", currentMoney)
        }, {
            isSpinning = false
            // If the reward has not arrived yet, the observer calls showResult when it does.
            if (!isDoubleReady) {
                showResult()
            }
        })
    }


    private fun setupTickerAndClicks() {
        binding.run {
            turnTv.run {
                textSize = DensityHelper.dpToPx(context, 56).toFloat()
                setTextColor(Color.parseColor(""))
                text = String.format("", startMoney)
            }

            // Closing reports startMoney, not targetMoney, and never calls reward.
            close.setOnClickListener {
                onDismiss.invoke(startMoney)
                dismiss()

            }
            binding.turnTv.gravity = Gravity.CENTER
            ThrottleAnimator.startPulse(binding.guideIv, context)

            PulseAnimator.startPulse(turnDouble)

            turnDouble.setOnClickListener {
                // Drops taps that ThrottleAnimator reports as too close together.
                if (ThrottleAnimator.isPressThrottled()) return@setOnClickListener

                // turnState 0 means the ad has not been watched yet; both ad completion and ad
                // close lead into showDoubleView, so closing the ad early still starts the count.
                if (turnState == 0) {
                    VideoUtils.playVideo(
                        activity,
                        object : BusinessAdLoader.AdListener {
                            override fun onAdComplete(
                                ecpm: Int?,
                                sameResource: Boolean?,
                                adType: Int?,
                                adPlaform: String?
                            ) {
                                showDoubleView()
                            }

                            override fun onAdClosed() {
                                showDoubleView()
                            }

                            override fun onShown(ecpm: Int?) {
                            }
                        })
                    return@setOnClickListener
                }

                // Reached only when turnState is 1; hands targetMoney to reward, then resets
                // turnState after dismissing.
                isTurnGroup.visibility = View.GONE
                reward.invoke(targetMoney)
                dismiss()
                turnState = 0
            }
        }


    }

    /**
     * Runs a linear 0-to-1 animation over 3000 ms and feeds each fraction to turnValue;
     * endAnimator is called from onAnimationEnd, and the other callbacks are empty.
     */
    private fun runAnimator(
        turnValue: (Float) -> Unit, endAnimator: () -> Unit
    ) {
        ValueAnimator.ofFloat(0f, 1f)?.apply {
            duration = 3000L
            interpolator = LinearInterpolator()
            addUpdateListener { turnValue(it.animatedValue as Float) }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(p0: android.animation.Animator) {}
                override fun onAnimationEnd(p0: android.animation.Animator) {
                    endAnimator.invoke()
                }

                override fun onAnimationCancel(p0: android.animation.Animator) {}
                override fun onAnimationRepeat(p0: android.animation.Animator) {}
            })
            start()
        }
    }

    /**
     * 展示结果，领取按钮状态
     */
    private fun showResult() {
        binding.run {
            turnTv.text = String.format("", targetMoney)
            group.visibility = View.GONE
            guideIv.visibility = View.VISIBLE
            turnDouble.visibility = View.VISIBLE
            isTurnGroup.visibility = View.VISIBLE
            // After this, a turnDouble tap collects the reward instead of playing the ad again.
            turnState = 1
            saveTotalPoint()
        }

    }

    private fun loadImages() {
        ImageLoader.with(context.applicationContext).load(pendingUrl).into(binding.turnDouble)

        ImageLoader.with(context.applicationContext).load("")
            .into(binding.bottomIv)
        ImageLoader.with(context.applicationContext).load("")
            .into(
                binding.close
            )
        ImageLoader.with(context.applicationContext)
            .load("")
            .into(binding.topIv)
        ImageLoader.with(context.applicationContext).load("")
            .into(binding.guideIv)
        GlideUtils.setScaleImageToLinearLayout(
            "", binding.layout
        )

        ImageLoader.with(context.applicationContext).load("").into(binding.isTurnIv)
    }

    /**
     * isMan values 1 and 2 keep the images from loadImages, and any other value except 3 changes
     * nothing; 3 swaps the top, layout, bottom and turnDouble images.
     */
    private fun loadUserImages() {
        when (stepViewData.isMan) {
            1, 2 -> {

            }

            3 -> {
                ImageLoader.with(context.applicationContext).load("").into(binding.topIv)
                GlideUtils.setScaleImageToLinearLayout(
                    "", binding.layout
                )
                turnDoubleUrl = ""
                pendingUrl = ""
                ImageLoader.with(context.applicationContext).load(pendingUrl)
                    .into(binding.turnDouble)
                ImageLoader.with(context.applicationContext).load(""
                ).into(binding.bottomIv)
            }
        }
    }

    override fun createBinding(): CommonSdkStepDialogTurnTableBinding {
        return CommonSdkStepDialogTurnTableBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.turnTv.setCharacterLists(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
        // The ticker changes turnTv with a 10 ms animation, so it keeps up with the per-frame
        // updates from startSpinAnimation.
        binding.turnTv.setAnimationDuration(10)
        binding.turnTv.setAnimationInterpolator(AccelerateInterpolator())

        // optionPoint is divided by 10000 and added to startMoney; for example, 5000 gives 0.5, so
        // startMoney 1.0 ends at 1.5. A missing value at any level counts as 0 and leaves
        // targetMoney equal to startMoney.
        rewardViewModel.secondRewardLiveData.observe(
            lifecycleOwner
        ) { rewardData ->
            targetMoney = rewardData?.data?.integral?.optionPoint ?: 0f

            //除以10000换算
            targetMoney = targetMoney / 10000
            targetMoney = startMoney + targetMoney
            isDoubleReady = false
            // While the count is still running, its end handler calls showResult instead, so
            // whichever of the two finishes last shows the result.
            if (!isSpinning) {
                showResult()
            }

        }
        // loadUserImages runs after loadImages so that its isMan 3 images overwrite the defaults.
        setupTickerAndClicks()
        loadImages()
        loadUserImages()
    }

}
