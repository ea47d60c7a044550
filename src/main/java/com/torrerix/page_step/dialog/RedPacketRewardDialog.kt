/*
 * Shows a red-packet reward dialog whose images come from caller-supplied URLs. The red packet,
 * content and reward button images fall back to a CipherUtil2-decrypted source when their URL is
 * null or blank, and the close image always uses one. The caller gets two callbacks: onDismiss for
 * the close image and onCertain for the reward button, and each is invoked before the dialog is
 * dismissed.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkFunDialogNewRedPacketBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

/**
 * redPacketUrl：红包
 * titleUrl：标题
 * conUrl：文字
 * rewardBtUrl：按钮网络图片
 * */

class RedPacketRewardDialog(
    context: Context,
    private val redPacketUrl: String? = "",
    private val titleUrl: String? = "",
    private val conUrl: String? = "",
    private val rewardBtUrl: String? = "",
    private val onDismiss: () -> Unit,
    private val onCertain: () -> Unit
) :
    BaseDialog<CommonSdkFunDialogNewRedPacketBinding>(context) {

    private fun loadContent() {
        // Each callback runs before dismiss, so the caller reacts while the dialog is still
        // showing.
        binding.close.setOnClickListener {
            onDismiss.invoke()
            dismiss()
        }

        binding.rewardBt.setOnClickListener {
            onCertain.invoke()
            dismiss()
        }

        ImageLoader2.load(context.applicationContext)
            .load(if (redPacketUrl.isNullOrBlank()) CipherUtil2.decrypt("") else redPacketUrl)
            .into(binding.redPacketIv)

        // A null or blank title hides topIv1 with GONE, which also removes it from the layout. The
        // content image topIv2 is hidden the same way, yet it still receives its fallback image.
        if (titleUrl.isNullOrBlank()) {
            binding.topIv1.visibility = View.GONE
        }
        ImageLoader2.load(context.applicationContext)
            .load(titleUrl)
            .into(binding.topIv1)

        if (conUrl.isNullOrBlank()) {
            binding.topIv2.visibility = View.GONE
        }
        ImageLoader2.load(context.applicationContext)
            .load(if (conUrl.isNullOrBlank()) CipherUtil2.decrypt("") else conUrl)
            .into(binding.topIv2)

        ImageLoader2.load(context.applicationContext)
            .load(if (rewardBtUrl.isNullOrBlank()) CipherUtil2.decrypt("") else rewardBtUrl)
            .into(binding.rewardBt)

        ImageLoader2.load(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.close)
    }

    override fun createBinding(): CommonSdkFunDialogNewRedPacketBinding {
        return CommonSdkFunDialogNewRedPacketBinding.inflate(LayoutInflater.from(context))
    }

    override fun onViewInflate() {
        loadContent()
    }
}
