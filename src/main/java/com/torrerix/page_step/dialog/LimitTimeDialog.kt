/*
 * Builds a dialog whose images come from ImageLoader2 and GlideUtils, using sources decoded by
 * StringDecoder, and which runs the caller's callback when the pulsing open image is tapped.
 * initViews first binds listeners and starts both animations, then loads the default images, and
 * last loads the variant for stepData.isMan, so that variant overwrites the default top and open
 * images. A tap on the open image is ignored while ThrottleAnimator reports a throttled press;
 * otherwise it invokes the callback and then dismisses the dialog.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogLimitTimeBinding
import unnamed.ImageLoader2
import unnamed.PulseAnimator
import unnamed.StringDecoder
import unnamed.ThrottleAnimator

class LimitTimeDialog(
    context: Context,
    private val stepData: StepViewData,
    private val callback: () -> Unit
) : BaseDialog<CommonSdkStepDialogLimitTimeBinding>(context) {

    override fun inflateBinding(): CommonSdkStepDialogLimitTimeBinding {
        return CommonSdkStepDialogLimitTimeBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        bindClickListeners()
        loadAllImages()
        // This must run after loadAllImages: for isMan 3 it reloads topIv, openIv and the
        // background into the same views, which replaces the defaults.
        loadGenderImages()
    }

    private fun bindClickListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }

        PulseAnimator.startPulse(binding.openIv)
        ThrottleAnimator.startPulse(binding.guideIv, context)

        binding.openIv.setOnClickListener {
            // Ignore taps while the throttle is active
            if (ThrottleAnimator.isPressThrottled()) {
                return@setOnClickListener
            }

            // The callback runs before dismiss, so it executes while the dialog is still showing.
            callback.invoke()
            dismiss()
        }
    }

    private fun loadAllImages() {
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt("oqf5c7Mr+ONYb31nXpA8fWzLinQagOyz7qAlLluO6TxRK+6y3J5Yzf64rT860I1e"))
            .into(binding.topIv)

        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt("oqf5c7Mr+ONYb31nXpA8fZCh63JlqFypv6dlbKCB3Pq1on5c9bHI1BhKxTKIk9Zv67sxOcMyaVv6Qxp6flk="))
            .into(binding.openIv)

        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt("oqf5c7Mr+ONYb31nXpA8fWOpnCDIC0rv5QQ4pLM111VeL4+LwQWT+J4w0xu5Cgab"))
            .into(binding.guideIv)

        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt("oqf5c7Mr+ONYb31nXpA8fZDedOk3o7gcbSdmas5Q26CDBBePDmTla4RWaIy7JeWs"))
            .into(binding.close)

        // GlideUtils applies the decoded image as the background of binding.layout rather than
        // loading it into an ImageView.
        GlideUtils.loadBackground(
            StringDecoder.decrypt("oqf5c7Mr+ONYb31nXpA8fb/pE4bz/PdtTIV1kVXlfukH3qSATcf+7VAHZjEKsdSUv2Xs0GJYCy/8NMopBjq+p9grhtjZdGZNC6liLjR/"),
            binding.layout
        )
    }

    private fun loadGenderImages() {
        // Values 1 and 2 keep the defaults, and 3 swaps the images; any other value also matches
        // no branch, so nothing is loaded here.
        when (stepData.isMan) {
            1, 2 -> {
            }

            3 -> {
                ImageLoader2.with(context.applicationContext)
                    .load(StringDecoder.decrypt("oqf5c7Mr+ONYb31nXpA8fZzQgsX69Y+Nck5P2OdeWD7HBKDtpa73sD2PHqMdET1Z"))
                    .into(binding.topIv)

                GlideUtils.loadBackground(
                    StringDecoder.decrypt("oqf5c7Mr+ONYb31nXpA8fb/pE4bz/PdtTIV1kVXlfukH3qSATcf+7VAHZjEKsdSUv2Xs0GJYCy/8NMopBjq+p9grhtjZdGZNC6liLjR/"),
                    binding.layout
                )

                ImageLoader2.with(context.applicationContext)
                    .load(StringDecoder.decrypt("oqf5c7Mr+ONYb31nXpA8fZDedOk3o7gcbSdmas5Q26CDBBePDmTla4RWaIy7JeWs"))
                    .into(binding.openIv)
            }
        }
    }
}
