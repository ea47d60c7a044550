/*
 * Shows a tips dialog with the given text and two buttons, each of which runs its callback and
 * then dismisses the dialog. When initView runs, it loads two images into playIv and adLayout.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkAudioDialogAdBinding
import unnamed.CipherUtil2

internal class AudioTipsDialog(
    context: Context,
    private val tip:String,
    private val cancel:()->Unit,
    private val reward:()->Unit
) : BaseDialog<CommonSdkAudioDialogAdBinding>(context){

    private val playUrl = CipherUtil2.decrypt("")
    private val bgUrl = CipherUtil2.decrypt("")

    override fun getViewBinding(): CommonSdkAudioDialogAdBinding {
        return CommonSdkAudioDialogAdBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        viewBinding.reward.setOnClickListener {
            // The reward callback runs before dismiss(), while the dialog is still showing.
            reward()
            dismiss()
        }

        // invoke() so the callback is used rather than Dialog.cancel()
        viewBinding.cancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }

        GlideUtils.loadImage(playUrl, viewBinding.playIv)
        GlideUtils.loadImage(bgUrl, viewBinding.adLayout)
        viewBinding.tips.text = tip

    }

    /**
     * -1 is the value of MATCH_PARENT in Android layout params.
     */
    override fun getLayoutWidth(): Int {
        return -1
    }

}
