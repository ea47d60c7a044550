/*
 * Shows a prompt to begin authentication, with a background image from bgImg and a second image
 * loaded through GlideUtils. A single theme color styles both the text and the start button. The
 * start button runs the callback and then dismisses, while the close button only dismisses.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.torrerix.component.databinding.ComponentDialogStartAuthenticationBinding
import com.torrerix.component.util.GlideUtils

import unnamed.CipherUtil2

class StartAuthenticationDialog(
    context: Context,
    private val themeColor: String,
    private val bgImg: String,
    private val callback: () -> Unit
) :
    BaseDialog<ComponentDialogStartAuthenticationBinding>(context) {
    override fun inflateBinding(): ComponentDialogStartAuthenticationBinding {
        return ComponentDialogStartAuthenticationBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Returns a fixed height value to BaseDialog in place of the one it would otherwise use.
     */
    override fun getDialogHeight(): Int {
        return 80
    }

    override fun initViews() {
        binding.run {
            GlideUtils.load(bgImg, binding.root)
            GlideUtils.load(CipherUtil2.decrypt(""), ivTip)
            // Both the content text and the button background use themeColor, so an unparsable
            // color string makes parseColor throw here.
            content.setTextColor(Color.parseColor(themeColor))
            startAuthen.setBackgroundColor(Color.parseColor(themeColor))
            // The callback is invoked first, then the dialog is dismissed.
            startAuthen.setOnClickListener {
                callback.invoke()
                dismiss()
            }
            close.setOnClickListener {
                dismiss()
            }
        }

    }
}
