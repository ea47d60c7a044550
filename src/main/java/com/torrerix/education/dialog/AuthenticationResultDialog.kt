/*
 * Bottom-anchored dialog that shows the given title and content over a background image loaded
 * from bgUrl, tinted with themeColor. Confirm runs the callback and then dismisses; the close icon
 * dismisses without running it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationDialogAuthenticationResultBinding

/**
 * 认证结果
 */
class AuthenticationResultDialog(
    context: Context,
    private val titleStr: String,
    private val contentStr: String,
    private val bgUrl: String,
    private val themeColor: String,
    private val callback: () -> Unit
) : BaseDialog<EducationDialogAuthenticationResultBinding>(context) {
    override fun createBinding(): EducationDialogAuthenticationResultBinding {
        return EducationDialogAuthenticationResultBinding.inflate(LayoutInflater.from(getContext()))
    }

    override fun initView() {
        binding.apply {
            title.text = titleStr
            content.text = contentStr
            // The image is loaded into the root view, so it fills the dialog's whole background.
            GlideUtils.load(bgUrl, binding.root)
            // An unparseable themeColor makes parseColor throw here, before any click listener is
            // set.
            title.setTextColor(Color.parseColor(themeColor))
            confirmButton.setBackgroundColor(Color.parseColor(themeColor))
            closeIcon.setOnClickListener {
                dismiss()
            }
            confirmButton.setOnClickListener {
                // The callback runs before dismiss, while the dialog is still showing.
                callback.invoke()
                dismiss()
            }
        }
    }

    /**
     * Anchors the dialog to the bottom of the screen.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
