/*
 * A reward popup: binding the views starts a one-second countdown on the main looper, and when it
 * runs out, or the payouts button is pressed while showing a given label, a fourth-reward fetch
 * and a money animation start from startMoney. The reward LiveData then sets currentMoney, updates
 * the view model's totals and rewrites the labels. Closing reports startMoney through callback;
 * payouts in its other state reports currentMoney. The handler and tickRunnable are shared by the
 * countdown, close and animation paths, which all cancel the pending tick.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkStepDialogAutoRedpackBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MoneyAnimator
import unnamed.RewardViewModel
import unnamed.ThrottleAnimator

class AutoRedPackDialog(
    context: Context,
    private val redPacketUrl: String,
    private val startMoney: Float,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: (money: Float) -> Unit
) : BaseDialog<CommonSdkStepDialogAutoRedpackBinding>(context) {

    private val viewModel = RewardViewModel()
    /**
     * Stays 0 until the first reward emission, so paying out before then reports 0.
     */
    private var currentMoney = 0f
    private var handler: Handler? = null
    private var tickRunnable: Runnable? = null
    /**
     * Seconds left; the tick decrements it before showing it.
     */
    private var countdown = 5
    private var animating = false
    private var paused = false
    /**
     * Views are bound first, which also starts the countdown, then images load and reward
     * emissions are observed.
     */
    override fun observeReward() {
        bindViews()
        loadImages()
        viewModel.fourthRewardLiveData.observe(lifecycleOwner) {
            // Points are scaled by 1/10000: startMoney 1.5 plus optionPoint 5000 gives 2.0; a null
            // reward adds 0.
            currentMoney = startMoney +
                    (it?.data?.integral?.optionPoint ?: 0f) / 10000f
            MoneyAnimator.targetMoney = currentMoney
            viewModel.setTotalPoint((it?.data?.integral?.point ?: 0f) / 10000f, context)
            viewModel.addPointsToTotal(it, context)
            updateMoneyViews(currentMoney)
        }

    }
    private fun loadImages() {
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.weixinIcon)

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.close)

        ImageLoader2.with(context.applicationContext)
            .load(redPacketUrl)
            .into(binding.redPackIcon)

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.guideIv)

        GlideUtils.loadBackground(CipherUtil2.decrypt(""), binding.doubleTv)
    }

    private fun bindViews() {
        val guideIv = binding.guideIv
        ThrottleAnimator.startPulse(guideIv, context)
        binding.payouts.setOnClickListener {
            if (ThrottleAnimator.isPressThrottled()) {
                return@setOnClickListener
            }
            // The payouts text is compared with a decrypted label to choose between starting the
            // animation and finishing with currentMoney.
            if (binding.payouts.text == CipherUtil2.decrypt("")) {
                startDoubleAnimation()
            } else {
                callback.invoke(currentMoney)
                dismiss()
            }
        }
        binding.close.setOnClickListener {
            callback.invoke(startMoney)
            // Cancels the pending tick so a dismissed dialog never reaches startDoubleAnimation.
            handler?.removeCallbacks(tickRunnable!!)
            dismiss()
        }
        startCountdown()
    }


    private fun startDoubleAnimation() {
        // Stops the countdown so a press cannot start the animation a second time when the count
        // reaches zero.
        handler?.removeCallbacks(tickRunnable!!)
        viewModel.fetchFourthReward()
        animating = true
        paused = true
        MoneyAnimator.animateMoney(startMoney,successCallback = { money ->
            binding.doubleMoney.text = String.format(CipherUtil2.decrypt(""), money)
        }, fc = {
            animating = false
            if (!paused) {
                updateMoneyViews(currentMoney)
            }
        })
    }

    private fun updateMoneyViews(money: Float) {
        binding.doubleMoney.text = String.format(CipherUtil2.decrypt(""), money)
        binding.doubleTv.text = CipherUtil2.decrypt("")
        binding.payouts.text = CipherUtil2.decrypt("")
        binding.countTv.text = CipherUtil2.decrypt("")
        GlideUtils.loadBackground(CipherUtil2.decrypt(""), binding.doubleTv)
    }

    private fun startCountdown() {
        // The handler is created here, so the close and payouts listeners depend on bindViews
        // having run this first.
        handler = Handler(Looper.getMainLooper())
        tickRunnable = object : Runnable {
            override fun run() {
                // The first tick comes one second after the start, so 5 counts down to 0 after
                // five seconds and the sixth tick starts the animation.
                if (countdown > 0) {
                    countdown--
                    binding.countTv.text = CipherUtil2.decrypt("") + countdown + CipherUtil2.decrypt("")
                    handler?.postDelayed(this, 1000)
                } else {
                    startDoubleAnimation()
                }
            }
        }
        handler?.postDelayed(tickRunnable!!, 1000)
    }

    override fun createBinding(): CommonSdkStepDialogAutoRedpackBinding {
        return CommonSdkStepDialogAutoRedpackBinding.inflate(LayoutInflater.from(context))
    }

}
