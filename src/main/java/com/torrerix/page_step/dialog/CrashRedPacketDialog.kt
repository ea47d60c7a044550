/*
 * Shows a red-packet dialog whose images are loaded from decoded strings, and whose open button
 * hands the press back to the caller through openClick. initView wires the click handlers and
 * pulse animations first, then loads the default images, then lets loadManImage replace the
 * background and open-button image for one value of stepViewData.isMan. Pressing the open button
 * calls openClick and then dismisses, unless ThrottleAnimator reports the press as throttled.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogCrashRedpacketBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PulseAnimator
import unnamed.ThrottleAnimator

/**
 * The dialog only shows images and forwards the open press; what opening does is decided entirely
 * by the openClick passed in.
 */
class CrashRedPacketDialog(
    context: Context,
    private val stepViewData: StepViewData,
    private val openClick: () -> Unit
) : BaseDialog<CommonSdkStepDialogCrashRedpacketBinding>(context) {

    private var countdown = 4
    private var handler: Handler? = null
    private var countdownTask: Runnable? = null

    override fun createBinding(): CommonSdkStepDialogCrashRedpacketBinding {
        return CommonSdkStepDialogCrashRedpacketBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Order matters: loadImages runs before loadManImage, so for isMan 3 the second loads into
     * layout and openIv are issued after the defaults on the same views.
     */
    override fun initView() {
        setupClickListeners()
        loadImages()
        loadManImage()
    }

    private fun startCountdown() {
        handler = Handler(Looper.getMainLooper())
        countdownTask = object : Runnable {
            override fun run() {
                countdown--
                binding.count.text = "$countdown${CipherUtil2.decode("")}"
                if (countdown > 0) {
                    handler?.postDelayed(this, 1000)
                } else {
                    // 倒计时结束，禁用 openIv
                    binding.openIv.isEnabled = false
                    dismiss()
                    openClick()
                }
            }
        }
        handler?.postDelayed(countdownTask!!, 1000)
    }

    private fun stopCountdown() {
        handler?.removeCallbacks(countdownTask!!)
    }

    /**
     * Every ImageLoader2 request uses the application context rather than the dialog's context,
     * and only the background goes through GlideUtils.
     */
    private fun loadImages() {
        GlideUtils.loadImage(CipherUtil2.decode(""), binding.layout)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.openIv)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.close)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.guideIv)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.getAccountNg)
    }

    private fun loadManImage() {
        when (stepViewData.isMan) {
            1 -> {
            }

            2 -> {
            }

            // Only isMan 3 issues a different background and open-button image; any other value
            // keeps what loadImages set.
            3 -> {
                GlideUtils.loadImage(CipherUtil2.decode(""), binding.layout)
                ImageLoader2.with(context.applicationContext)
                    .load(CipherUtil2.decode(""))
                    .into(binding.openIv)
            }
        }
    }

    private fun setupClickListeners() {
        // Both animations start while the view is set up, before loadImages has issued any
        // requests for openIv and guideIv.
        PulseAnimator.startPulse(binding.openIv)
        ThrottleAnimator.startPulse(binding.guideIv, context)
        binding.close.setOnClickListener {
            stopCountdown()
            dismiss()
        }

        binding.openIv.setOnClickListener {
            // A throttled press is ignored completely: openClick is not called and the dialog
            // stays open.
            if (ThrottleAnimator.isPressThrottled()) {
                return@setOnClickListener
            }
            stopCountdown()
            // openClick runs before dismiss, so the caller's action starts while the dialog is
            // still showing.
            openClick()
            dismiss()
        }
    }
}
