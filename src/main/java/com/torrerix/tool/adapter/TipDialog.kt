/*
 * Shows a one-button tip dialog built from a TipData. initView sets the container's side margins
 * from dp, fills the title, content and button text, and colors the button from a color string.
 * Tapping the button runs the callback first and then dismisses the dialog.
 */
package com.torrerix.tool.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torrerix.tool.databinding.ToolDialogTipBinding
import com.page.travel.dialog.BaseDialog
import unnamed.TipData

class TipDialog(
    val dialogContext: Context,
    val data: TipData,
    val callBack: () -> Unit
) : BaseDialog<ToolDialogTipBinding>(dialogContext) {

    /**
     * The dp value is multiplied by the screen density and truncated toward zero, so 15 dp at
     * density 2.75 gives 41.25, which becomes 41 px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    override fun initView() {
        // The cast requires the container's parent to be a ConstraintLayout; any other parent
        // throws ClassCastException here.
        val layoutParams = binding.container.layoutParams as ConstraintLayout.LayoutParams
        val margin = dpToPx(data.horizontalMargin, dialogContext)
        layoutParams.apply {
            marginStart = margin
            marginEnd = margin
        }
        // Assigning the params back makes the changed margins take effect.
        binding.container.layoutParams = layoutParams
        binding.title.text = data.title
        binding.content.text = data.content
        binding.button.text = data.btntext
        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // recognizes.
        binding.button.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.button.setOnClickListener {
            callBack.invoke()
            dismiss()
        }
    }

    override fun inflateBinding(): ToolDialogTipBinding {
        return ToolDialogTipBinding.inflate(LayoutInflater.from(dialogContext))
    }

}
