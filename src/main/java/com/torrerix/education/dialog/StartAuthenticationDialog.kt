/*
 * Shows a bottom-anchored dialog styled with a background image and theme colour from the
 * constructor. The start button invokes callback and then dismisses. The close button only
 * dismisses, so callback never runs on that path.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationDialogStartAuthenticationBinding
import unnamed.CipherUtil2

class StartAuthenticationDialog(
    context: Context,
    private val themeColor: String,
    private val bgImg: String,
    private val callback: () -> Unit
) : BaseDialog<EducationDialogStartAuthenticationBinding>(context) {
    override fun createBinding(): EducationDialogStartAuthenticationBinding {
        return EducationDialogStartAuthenticationBinding.inflate(LayoutInflater.from(context))
    }

    override fun getGravity(): Int {
        // Anchors the dialog at the bottom of the screen instead of the base placement.
        return Gravity.BOTTOM
    }

    override fun initView() {
        // bgImg becomes the root view's backdrop, while the tip image source is fixed here rather
        // than passed in.
        GlideUtils.load(bgImg, binding.root)
        GlideUtils.load(CipherUtil2.decrypt(""), binding.ivTip)
        // Color.parseColor throws on an invalid themeColor, so initView stops before either click
        // listener is set.
        binding.content.setTextColor(Color.parseColor(themeColor))
        binding.startAuthen.setBackgroundColor(Color.parseColor(themeColor))
        binding.startAuthen.setOnClickListener {
            callback.invoke()
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
