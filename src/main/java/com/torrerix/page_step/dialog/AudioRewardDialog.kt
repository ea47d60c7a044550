/*
 * Shows a reward dialog whose result image and text depend on the money flag, while an animator
 * keeps turning the lightBg image. initView wires the two buttons, starts the animator, then loads
 * the images. Each button runs its own callback, stops the animator and dismisses. Both click
 * handlers read animator2, so they rely on initView having called startRotate first.
 */
package com.torrerix.page_step.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkAudioDialogRewardBinding
import unnamed.CipherUtil2

internal class AudioRewardDialog(
    context: Context,
    private val money:Boolean,
    private val next:()->Unit,
    private val cancel:()->Unit
) : BaseDialog<CommonSdkAudioDialogRewardBinding>(context){

    private val imageOne = CipherUtil2.decrypt("")
    private val imageTwo = CipherUtil2.decrypt("")
    private val imageThree = CipherUtil2.decrypt("")
    private val imageFour = CipherUtil2.decrypt("")

    /**
     * Assigned only in startRotate; because it is lateinit, reading it before that call throws.
     */
    private lateinit var animator2:ObjectAnimator

    override fun getViewBinding(): CommonSdkAudioDialogRewardBinding {
        return CommonSdkAudioDialogRewardBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        viewBinding.continues.setOnClickListener{
            next()
            // The animator repeats forever, so it is cancelled here before the dialog is
            // dismissed.
            animator2.cancel()
            dismiss()
        }

        // invoke() so the callback is used rather than Dialog.cancel()
        viewBinding.breaks.setOnClickListener{
            cancel.invoke()
            animator2.cancel()
            dismiss()
        }

        startRotate()

        GlideUtils.loadImage(imageOne, viewBinding.lightBg)
        GlideUtils.loadImage(imageFour, viewBinding.tvLightBg)
        // true shows imageTwo with one decrypted text, and false shows imageThree with another.
        if(money){
            GlideUtils.loadImage(imageTwo, viewBinding.finishIv)
            viewBinding.rewardTv.text = CipherUtil2.decrypt("")
        } else {
            GlideUtils.loadImage(imageThree, viewBinding.finishIv)
            viewBinding.rewardTv.text = CipherUtil2.decrypt("")
        }


    }

    private fun startRotate() {
        // Animates a float property of lightBg from 0 to 360 every 2000 ms at a linear rate, so
        // each cycle ends where the next one starts.
        animator2 = ObjectAnimator.ofFloat(viewBinding.lightBg, CipherUtil2.decrypt(""), 0f, 360f)
        animator2.repeatCount = ObjectAnimator.INFINITE // 设置无限重复旋转
        animator2.duration = 2000
        animator2.interpolator = LinearInterpolator()
        animator2.start()

    }

}
