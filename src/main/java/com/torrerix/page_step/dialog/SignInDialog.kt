/*
 * Shows a seven-slot daily sign-in dialog in which signing in first requires playing a video.
 * setupViews fills bindingSet with the seven included slot layouts in day order. It then wires the
 * buttons, loads the default images, applies the isMan variant, marks the days already signed and
 * disables the button if today is already recorded. When the video is closed or completed,
 * completeSignIn updates the view model's count and today's record, marks the matching slot,
 * dismisses the dialog and then invokes callback. applyTheme, updateDayViews and completeSignIn
 * all iterate or index bindingSet, so they only work after setupViews has filled it.
 */
package com.torrerix.page_step.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogSignInBinding
import com.torrerix.page_step.databinding.CommonSdkStepIncludeSignInBinding
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ImageLoader2
import unnamed.PulseAnimator
import unnamed.StringDecoder
import unnamed.ThrottleAnimator

class SignInDialog(
    context: Context,
    private val activity: Activity,
    private val stepViewData: StepViewData,
    private val callback: () -> Unit
) : BaseDialog<CommonSdkStepDialogSignInBinding>(context) {

    /**
     * Holds the sign-in count and today's flag, which are read and written through the context.
     */
    private val viewModel = SignInViewmodel()
    /**
     * Starts empty and is replaced in setupViews. mutableSetOf keeps insertion order, so position
     * 0 is day 1 and position 6 is day 7; both elementAt and forEachIndexed depend on that order.
     */
    private var bindingSet: Set<CommonSdkStepIncludeSignInBinding> = mutableSetOf()

    override fun inflateBinding(): CommonSdkStepDialogSignInBinding {
        return CommonSdkStepDialogSignInBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The order matters here. updateDayViews runs after applyTheme so that the colours it sets for
     * signed slots override the per-slot colours applyTheme sets for every slot. The button is
     * disabled last so that PulseAnimator.cancelAll also stops the pulse that setupClickListeners
     * just started.
     */
    override fun setupViews() {
        bindingSet = mutableSetOf(
            binding.first,
            binding.second,
            binding.third,
            binding.four,
            binding.five,
            binding.six,
            binding.seven
        )

        setupClickListeners()
        loadImages()
        applyTheme()
        updateDayViews()

        if (viewModel.wasSignedToday(context)) {
            disableSignInButton()
        }
    }

    private fun setupClickListeners() {
        PulseAnimator.startPulse(binding.signIn)
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.signIn.setOnClickListener {
            // Taps that the throttle check reports for this button's id are dropped, so rapid taps
            // do not start several videos.
            if (ThrottleAnimator.isThrottled(id = binding.signIn.id)) {
                return@setOnClickListener
            }
            // Both onAdClosed and onAdComplete lead to completeSignIn, while onShown does nothing.
            VideoUtils.playVideo(activity, object : BusinessAdLoader.AdListener {
                override fun onAdClosed() {
                    completeSignIn()
                }

                override fun onAdComplete(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    completeSignIn()
                }

                override fun onShown(ecpm: Int?) {
                }

            })
        }
    }

    /**
     * Loads the default artwork: each slot's signed background and red packet, the dialog
     * background and the close button. applyTheme may load over these afterwards.
     */
    private fun loadImages() {
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.first.signInBg)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.second.signInBg)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.third.signInBg)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.four.signInBg)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.five.signInBg)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.six.signInBg)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.seven.signInBg)
        GlideUtils.loadBackground(StringDecoder.decode(""), binding.layout)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.close)

        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.first.redPacket)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.second.redPacket)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.third.redPacket)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.four.redPacket)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.five.redPacket)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.six.redPacket)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.seven.redPacket)
    }

    /**
     * For isMan values 0 and 1, and for any value other than 3, the when matches nothing that
     * changes the views, so the defaults from loadImages stay. For value 3, the images are
     * reloaded, the button's look is replaced and every slot is recoloured.
     */
    private fun applyTheme() {
        when (stepViewData.isMan) {
            0, 1 -> return
            3 -> {
                binding.layoutSign.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.first.signInBg)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.second.signInBg)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.third.signInBg)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.four.signInBg)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.five.signInBg)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.six.signInBg)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.seven.signInBg)
                GlideUtils.loadBackground(StringDecoder.decode(""), binding.layout)
                // The label is cleared because the button's look now comes from the background
                // image loaded on the next line.
                binding.signIn.text = ""
                GlideUtils.loadBackground(StringDecoder.decode(""), binding.signIn)

                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.first.redPacket)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.second.redPacket)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.third.redPacket)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.four.redPacket)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.five.redPacket)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.six.redPacket)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.seven.redPacket)

                // Gives every slot the same day text colour, day background and root background.
                // updateDayViews later recolours the signed ones.
                bindingSet.forEach {
                    it.day.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    it.day.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    it.root.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                }
            }
        }
    }

    /**
     * Greys out and disables the button and stops the pulse. It is called both when today is
     * already signed on open and right after a new sign-in.
     */
    private fun disableSignInButton() {
        binding.signIn.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.signIn.isEnabled = false
        PulseAnimator.cancelAll()
        binding.signIn.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    private fun updateDayViews() {
        // The count is wrapped into the current week. For example, 9 gives 2, so slots 1 and 2 are
        // marked, while 7 or 14 give 0, so the first branch marks nothing.
        val days = viewModel.getSignDays(context) % 7

        bindingSet.forEachIndexed { index, day ->
            day.day.text = "${index + 1}"
            // Slots before days are shown as signed. Only the isMan 3 variant also recolours the
            // day label and hides the red packet.
            if (index < days) {
                when(stepViewData.isMan) {
                    3 -> {
                        day.day.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        day.day.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        day.redPacket.visibility = View.INVISIBLE
                    }
                }

                day.signInBg.visibility = View.VISIBLE
            }
            // A wrapped value of 0 together with a sign-in today means a week has just been
            // completed. Every slot's signed background is then shown instead of none.
            if (days == 0 && viewModel.wasSignedToday(context)) {
                day.signInBg.visibility = View.VISIBLE
            }
        }
    }

    private fun completeSignIn() {
        viewModel.incrementSignDays(context)
        viewModel.recordSignToday(context)

        // The count is read after incrementing, so it already includes this sign-in.
        val days = viewModel.getSignDays(context)
        // A completed week maps to the last day slot
        var targetIndex = days % 7
        // This maps the count to a slot index. A count of 3 gives 3 % 7 = 3, so index 2, the third
        // slot. A count of 7 gives 0, which is mapped to index 6, the last slot. A count of 0
        // would give -1, which is outside the slot range.
        if (targetIndex == 0 && days != 0) {
            targetIndex = 6
        } else {
            targetIndex -= 1
        }

        // Shows the signed background on the slot for the day just signed.
        with(bindingSet.elementAt(targetIndex)) {
            signInBg.visibility = View.VISIBLE
            disableSignInButton()
        }

        // The callback runs only after the dialog has been dismissed.
        PulseAnimator.cancelAll()
        dismiss()
        callback()
    }
}
