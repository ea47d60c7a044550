/*
 * Shows a dialog anchored to the bottom whose title, body text, background image and theme color
 * all come from the constructor. initView fills the inflated binding and tints both the title and
 * the confirm button with the same parsed color. It wires two exits: close only dismisses, while
 * confirm runs the callback first and then dismisses.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.databinding.ComponentDialogAuthenticationResultBinding
import com.torrerix.component.util.GlideUtils

class AuthenticationResultDialog constructor(
    context: Context,
    private val titleStr: String,
    private val contentStr: String,
    private val bgUrl: String,
    private val themeColor: String,
    private val callback: () -> Unit
) :
    BaseDialog<ComponentDialogAuthenticationResultBinding>(context) {

    override fun createBinding(): ComponentDialogAuthenticationResultBinding {
        return ComponentDialogAuthenticationResultBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.title.text = titleStr
        binding.content.text = contentStr
        GlideUtils.loadImage(bgUrl, binding.root)

        // Color.parseColor throws IllegalArgumentException on an unparseable themeColor, so a bad
        // value fails inside initView.
        binding.title.setTextColor(Color.parseColor(themeColor))
        binding.btnConfirm.setBackgroundColor(Color.parseColor(themeColor))

        binding.close.apply {
            setOnClickListener {
                dismiss()
            }
        }

        binding.btnConfirm.apply {
            setOnClickListener {
                callback.invoke()
                dismiss()
            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
