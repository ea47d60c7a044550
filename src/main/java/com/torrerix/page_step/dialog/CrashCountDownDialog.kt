/*
 * Shows a reward dialog with a top image, a background, a close icon and a formatted money amount,
 * all styled from constructor arguments. initViews wires the buttons first and then fills the UI.
 * Blank image URLs and a blank theme colour fall back to values from CipherUtil.decrypt. Only the
 * certain button runs onCertain before dismissing; close just dismisses.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkFunDialogCrashRewardBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

class CrashCountDownDialog(
    context: Context,
    private val backgroundUrl: String? = "",
    private val contentUrl: String? = "",
    private var themeColor: String? = CipherUtil.decrypt(""),
    private val money: Float,
    private val onCertain: () -> Unit
) : BaseDialog<CommonSdkFunDialogCrashRewardBinding>(context) {
    override fun initViews() {
        setListener()
        setUi()
    }

    /**
     * The binding is inflated from this dialog's context, and the views below are reached through
     * binding.
     */
    override fun inflateBinding(): CommonSdkFunDialogCrashRewardBinding =
        CommonSdkFunDialogCrashRewardBinding.inflate(LayoutInflater.from(context))

    private fun setListener() {
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.certain.setOnClickListener {
            onCertain()
            dismiss()
        }
    }

    private fun setUi() {
        ImageLoader.with(context.applicationContext)
            .load(contentUrl.takeUnless { it.isNullOrBlank() } ?: CipherUtil.decrypt(""))
            .into(binding.topIv)
        GlideUtils.loadBackground(backgroundUrl.takeUnless { it.isNullOrBlank() }?: CipherUtil.decrypt(""), binding.layout)

        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decrypt(""))
            .into(binding.close)


        // Only a blank (non-null) theme color falls back to the default
        if (themeColor?.isBlank() == true) {
            themeColor = CipherUtil.decrypt("")
        }
        // One theme colour tints both the amount text and the confirm button's background, so the
        // two always match.
        binding.money.setTextColor(Color.parseColor(themeColor))
        binding.certain.setBackgroundColor(Color.parseColor(themeColor))

        // String.format uses the default locale, so the number's decimal separator follows the
        // device setting.
        binding.money.text = String.format(CipherUtil.decrypt(""),money)
    }
}
