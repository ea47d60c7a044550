/*
 * Shows the result of a lucky draw. bindContent loads a background and a button image from
 * decrypted strings, uses rewardCode to choose the picture and caption, and tints the title and
 * caption with viewData.themeColor. The button only dismisses the dialog.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.LuckyDrawViewData
import com.torrerix.tool.databinding.ToolDialogLuckyDrawRewardBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2

/**
 * rewardUrl is read only when rewardCode is 1. Every other code takes its picture from a decrypted
 * string instead.
 */
class LuckyDrawRewardDialog(
    val dialogContext: Context,
    val viewData: LuckyDrawViewData,
    val rewardCode: Int,
    val rewardUrl: String
) : BaseDialog<ToolDialogLuckyDrawRewardBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogLuckyDrawRewardBinding {
        return ToolDialogLuckyDrawRewardBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun bindContent() {
        // The background and button images do not depend on viewData or rewardCode, so they look
        // the same for every reward.
        val bg= CipherUtil2.decrypt("")
        GlideUtils.loadBackground(bg, binding.container)
        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.btn)
        // The reward code picks the picture and text; unknown codes close the dialog
        when (rewardCode) {
            // This is the only branch that changes visibility: it hides the small image and shows
            // the big one. The other branches fill smallImg and leave visibility as the layout
            // inflated it.
            1 -> {
                binding.smallImg.visibility = View.GONE
                binding.bigImg.visibility = View.VISIBLE
                ImageLoader2.with(dialogContext.applicationContext)
                    .load(rewardUrl)
                    .into(binding.bigImg)
                binding.text.text = CipherUtil2.decrypt("")
            }
            // Two codes listed together share one picture and caption. For example, code 2 and
            // code 8 show identical content.
            2, 8 -> {
                ImageLoader2.with(dialogContext.applicationContext)
                    .load(CipherUtil2.decrypt(""))
                    .into(binding.smallImg)
                binding.text.text = CipherUtil2.decrypt("")
            }
            3, 10 -> {
                ImageLoader2.with(dialogContext.applicationContext)
                    .load(CipherUtil2.decrypt(""))
                    .into(binding.smallImg)
                binding.text.text = CipherUtil2.decrypt("")
            }
            4 -> {
                ImageLoader2.with(dialogContext.applicationContext)
                    .load(CipherUtil2.decrypt(""))
                    .into(binding.smallImg)
                binding.text.text = CipherUtil2.decrypt("")
            }
            5, 7 -> {
                ImageLoader2.with(dialogContext.applicationContext)
                    .load(CipherUtil2.decrypt(""))
                    .into(binding.smallImg)
                binding.text.text = CipherUtil2.decrypt("")
            }
            6 -> {
                ImageLoader2.with(dialogContext.applicationContext)
                    .load(CipherUtil2.decrypt(""))
                    .into(binding.smallImg)
                binding.text.text = CipherUtil2.decrypt("")
            }
            9 -> {
                ImageLoader2.with(dialogContext.applicationContext)
                    .load(CipherUtil2.decrypt(""))
                    .into(binding.smallImg)
                binding.text.text = CipherUtil2.decrypt("")
            }
            else -> dismiss()
        }

        // These lines still run after the else branch calls dismiss(), because that call does not
        // return from bindContent. Color.parseColor throws IllegalArgumentException if themeColor
        // is not a parseable color such as "#FF5722".
        binding.title.setTextColor(Color.parseColor(viewData.themeColor))
        binding.text.setTextColor(Color.parseColor(viewData.themeColor))

        binding.btn.setOnClickListener {
            dismiss()
        }
    }
}
