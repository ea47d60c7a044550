/*
 * Shows a charge-and-claim widget with a one-minute cooldown. Clicking the recharge image opens a
 * red packet dialog, saves the click time to MMKV, and starts a 60-second progress animation plus
 * a per-second countdown that keeps the button disabled. When the view is attached, refreshViews
 * reloads the images and reads the saved time back, so a cooldown begun earlier resumes with its
 * remaining seconds. Callers set the image URLs and data through the setters and withData, and
 * clicks do nothing until setStartChargeListener is called.
 */
package com.torrerix.page_step.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepViewRedPackRechargeBinding
import com.torrerix.page_step.dialog.CrashRedPacketDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.TimeUtils2

class RedPackRechargeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated without a parent, then added to this layout in init.
     */
    private val binding = CommonSdkStepViewRedPackRechargeBinding.inflate(LayoutInflater.from(context))
    private var urlCharge = CipherUtil2.decode("")
    private var urlUnCharge = CipherUtil2.decode("")
    /**
     * Replaced by createAnimator on every start; this first instance is never started.
     */
    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    /**
     * Fraction of the cooldown already spent, used as the animation's start value.
     */
    private var progress = 0f
    /**
     * Seconds left in the cooldown; 0 while idle.
     */
    private var countdown = 0
    private var data = StepViewData()
    init {
        addView(binding.root)
    }

    /**
     * Builds a new animator from the current progress up to 1 over 60 seconds, feeding each value
     * into the charge image's progress.
     */
    private fun createAnimator() {
        animator = ValueAnimator.ofFloat(progress, 1f)
        animator.duration = 60_000L
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            binding.chargeIv.setProgress(it.animatedValue as Float)
        }
    }

    /**
     * Records when a charge starts; getTimestamps reads it back under the same decoded key.
     */
    private fun doSaveTimestamp() {
        val currentTimeStamp = System.currentTimeMillis()
        MmkvManager.getInstance(context).putLong(CipherUtil2.decode(""), currentTimeStamp)
    }

    /**
     * Ticks once a second on the main thread and decrements countdown before showing it, so
     * starting at 60 shows 59 after the first second.
     */
    private fun startCountdown() {
        binding.rechargeCount.visibility = View.VISIBLE
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                countdown--
                binding.rechargeCount.text = TimeUtils2.formatSecondsAsMinSec(countdown)
                if (countdown > 0) {
                    // Reschedules itself and stops only once countdown reaches 0.
                    handler.postDelayed(this, 1000)
                } else {
                    // 倒计时结束，执行倒计时结束后的逻辑
                    binding.guideIv.visibility = View.VISIBLE
                    binding.rechargeState.text = CipherUtil2.decode("")
                    binding.rechargeCount.visibility = View.GONE
                    binding.rechargeIv.isEnabled = true
                }
            }
        }, 1000)
    }

    /**
     * Gives 0 when nothing is stored, which makes the elapsed time in refreshViews very large and
     * leaves the view idle.
     */
    private fun getTimestamps(): Long {
        return MmkvManager.getInstance(context).getLong(CipherUtil2.decode(""), 0L)
    }

    private fun startProgress() {
        // Must run before the animator starts, so the animation begins at the progress the caller
        // just set.
        createAnimator()
        animator.start()
        startCountdown()
    }

    private fun refreshViews() {
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.guideIv)
        ImageLoader2.with(context.applicationContext)
            .load(urlCharge)
            .into(binding.chargeIv)
        ImageLoader2.with(context.applicationContext)
            .load(urlUnCharge)
            .into(binding.rechargeIv)
        binding.chargeIv.setProgress(1f)

        // seconds elapsed since the last charge started; 1..59 means still charging
        countdown = ((System.currentTimeMillis() - getTimestamps()) / 1000).toInt()
        if (1 <= countdown && 59 >= countdown) {
            binding.guideIv.visibility = View.GONE
            binding.rechargeCount.visibility = View.VISIBLE
            binding.rechargeState.text = CipherUtil2.decode("")
            binding.rechargeIv.isEnabled = false
            // For example, 20 seconds elapsed gives countdown 40 and progress 20/60 ≈ 0.33, so the
            // bar resumes a third full.
            countdown = 60 - countdown
            progress =(60 - countdown) / 60f
            binding.chargeIv.setProgress(progress)
            startProgress()
        }else {
            binding.guideIv.visibility = View.VISIBLE
            binding.rechargeState.text = CipherUtil2.decode("")
            binding.rechargeCount.visibility = View.GONE
            binding.rechargeIv.isEnabled = true
            binding.chargeIv.setProgress(1f)
            countdown = 0
            progress = 0f
        }
    }

    /**
     * Stores the data handed to the dialog on the next click, and returns this for chaining.
     */
    fun withData(data: StepViewData): RedPackRechargeView {
        this.data = data
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs refreshViews on a later main-thread turn rather than during the attach call itself.
        post {
            refreshViews()
        }
    }


    fun setStartChargeListener(reward: () -> Unit) {
        binding.rechargeIv.setOnClickListener {
            val dialog = CrashRedPacketDialog(context, data) {
                reward()
            }
            dialog.show()
            // Saved on each click, so reattaching within the next minute resumes this cooldown.
            doSaveTimestamp()
            binding.rechargeState.text = CipherUtil2.decode("")
            binding.guideIv.visibility = View.GONE
            // A new cooldown starts at 60 seconds with empty progress, and the disabled button
            // blocks repeat clicks until the countdown ends.
            countdown = 60
            progress = 0f
            binding.rechargeIv.isEnabled = false
            startProgress()
        }
    }

    /**
     * Keeps the URL so refreshViews can reload it, and loads it now.
     */
    fun setUnChargeUrl(url: String) {
        this.urlUnCharge = url
        ImageLoader2.with(context.applicationContext)
            .load(url)
            .into(binding.rechargeIv)
    }

    fun setUrlCharge(url: String) {
        this.urlCharge = url
        ImageLoader2.with(context.applicationContext)
            .load(url)
            .into(binding.chargeIv)
    }
}
