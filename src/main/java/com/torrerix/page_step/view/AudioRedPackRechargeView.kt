/*
 * Shows a one-minute recharge cycle with a fill image, a seconds countdown and a recharge button.
 * A tap shows a CrashRedPacketDialog, stores the tap time in MMKV, disables the button, and starts
 * both a linear fill animation on chargeIv and a per-second countdown. Each time the view is
 * attached, refreshState reads that stored time. Less than a minute after a tap, it resumes with
 * the remaining seconds and a partial fill; otherwise it shows the idle state with a full image
 * and an enabled button. The dialog gets whatever data withData last set.
 */
package com.torrerix.page_step.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAudioViewRedPackRechargeStyle1Binding
import com.torrerix.page_step.dialog.CrashRedPacketDialog
import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.TimeUtils

class AudioRedPackRechargeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated without a parent and attached to this layout in init.
     */
    private val binding =
        CommonSdkAudioViewRedPackRechargeStyle1Binding.inflate(LayoutInflater.from(context))

    private var urlCharge = CipherUtil.decrypt("")
    private var unChargeUrl = CipherUtil.decrypt("")
    private var animator: ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f)

    private var remainingSeconds = 0
    private var progress = 0f
    private var data = StepViewData()

    init {
        addView(binding.root)
    }

    /**
     * Builds a new animator from the current progress to 1 over 60000 ms, so a resumed cycle
     * starts from its partial fill rather than from empty.
     */
    private fun setupAnimator() {
        animator = ValueAnimator.ofFloat(progress, 1f)
        animator.duration = 60000
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            binding.chargeIv.setProgress(animation.animatedValue as Float)
        }
    }

    private fun saveTimestamp() {
        val now = System.currentTimeMillis()
        MmkvManager.getInstance(context)
            .putLong(CipherUtil.decrypt(""), now)
    }

    /**
     * Each tick decrements remainingSeconds and reposts itself one second later while seconds
     * remain. At zero it restores the guide image, hides the countdown and re-enables the button.
     * Starting from 60, the last tick runs about 60 seconds after the start.
     */
    private fun startCountdown() {
        binding.rechargeCount.visibility = VISIBLE
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                remainingSeconds--
                binding.rechargeCount.text = TimeUtils.formatSecondsAsMinSec(remainingSeconds)

                if (remainingSeconds > 0) {
                    handler.postDelayed(this, 1000)
                } else {
                    binding.guideIv.visibility = VISIBLE
                    binding.rechargeState.text = CipherUtil.decrypt("")
                    binding.rechargeCount.visibility = GONE
                    binding.rechargeIv.isEnabled = true
                }
            }
        }, 1000)
    }

    /**
     * Returns 0 when no tap time has been stored yet.
     */
    private fun getTimestamps(): Long {
        val timestamp = MmkvManager.getInstance(context).getLong(CipherUtil.decrypt(""), 0L)
        return timestamp
    }

    private fun startChargeAnimation() {
        setupAnimator()
        animator.start()
        startCountdown()
    }

    private fun refreshState() {
        ImageLoader.with(context.applicationContext).load(
            CipherUtil.decrypt("")
        ).into(binding.guideIv)
        ImageLoader.with(context.applicationContext).load(urlCharge)
            .into(binding.chargeIv)
        ImageLoader.with(context.applicationContext).load(unChargeUrl)
            .into(binding.rechargeIv)
        GlideUtils.loadBackground(
            CipherUtil.decrypt(""),
            binding.rechargeBg
        )
        binding.chargeIv.setProgress(1f)
        val currentTimestamp = System.currentTimeMillis()
        val savedTimestamp = getTimestamps()
        // With no stored tap time this is the whole current epoch time, so the value lands far
        // outside 1..59 and the idle branch runs.
        val elapsedMillis = currentTimestamp - savedTimestamp
        val elapsedSeconds = (elapsedMillis / 1000).toInt()

        remainingSeconds = elapsedSeconds
        // Worked example: a tap saved 20 s ago gives remainingSeconds 40 and progress (60 - 40) /
        // 60 ≈ 0.33. An elapsed time of 0 or of 60 or more seconds shows the idle state.
        if (remainingSeconds in 1..59) {
            binding.guideIv.visibility = GONE
            binding.rechargeCount.visibility = VISIBLE
            binding.rechargeState.text = CipherUtil.decrypt("")
            binding.rechargeIv.isEnabled = false
            remainingSeconds = 60 - elapsedSeconds
            progress = (60f - remainingSeconds.toFloat()) / 60f
            binding.chargeIv.setProgress(progress)
            startChargeAnimation()
        } else {

            progress = 0f
            remainingSeconds = 0
            binding.guideIv.visibility = VISIBLE
            binding.rechargeCount.visibility = GONE
            binding.rechargeState.text = CipherUtil.decrypt("")
            binding.rechargeIv.isEnabled = true
            binding.chargeIv.setProgress(1f)
        }
    }

    /**
     * The tap time is saved on the same click, so refreshState can resume the countdown after the
     * view is reattached.
     */
    fun setStartChargeListener(reward: () -> Unit) {
        binding.rechargeIv.setOnClickListener {
            CrashRedPacketDialog(context, data) {
                reward()
            }.show()
            saveTimestamp()
            binding.rechargeState.text = CipherUtil.decrypt("")
            binding.guideIv.visibility = GONE
            remainingSeconds = 60
            progress = 0f
            binding.rechargeIv.setEnabled(false)
            startChargeAnimation()
        }
    }

    /**
     * Returns this so it can be chained; the stored data is passed to the dialog on a later tap.
     */
    fun withData(data: StepViewData): AudioRedPackRechargeView {
        this.data = data
        return this
    }

    fun setUnChargeUrl(unChargeUrl: String) {
        this.unChargeUrl = unChargeUrl
        ImageLoader.with(context.applicationContext).load(unChargeUrl)
            .into(binding.rechargeIv)
    }

    fun setUrlCharge(urlCharge: String) {
        this.urlCharge = urlCharge
        ImageLoader.with(context.applicationContext).load(urlCharge)
            .into(binding.chargeIv)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so refreshState runs after the attach pass completes rather than inside it.
        post {
            refreshState()
        }
    }
}
