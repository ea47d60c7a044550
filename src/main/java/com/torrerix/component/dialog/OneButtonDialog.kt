/*
 * Shows a one-button dialog whose title, body, button label and button color all come from a
 * BannerConfig. It also insets the card on both sides by a dp margin taken from the same config.
 * The binding created in inflateBinding is filled in initViews, and pressing the button runs the
 * caller's callback before the dialog closes.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.torrerix.component.databinding.ComponentDialogOneButtonBinding

import unnamed.BannerConfig

class OneButtonDialog constructor(
    val dialogContext: Context,
    val data: BannerConfig,
    val callBack: () -> Unit
) :
    com.page.travel.dialog.BaseDialog<ComponentDialogOneButtonBinding>(dialogContext) {

    override fun inflateBinding(): ComponentDialogOneButtonBinding {
        return ComponentDialogOneButtonBinding.inflate(LayoutInflater.from(dialogContext))
    }

    /**
     * Multiplies dp by the screen density and truncates toward zero, so 10 dp at density 2.75
     * gives 27.5, which becomes 27 px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        val density: Float = context.getResources().getDisplayMetrics().density
        return (dp * density).toInt()
    }

    override fun initViews() {
        // The same margin goes to start and end so the card stays centered, and the params are
        // assigned back so the view picks up the change.
        val layoutParams = binding.container.layoutParams as ConstraintLayout.LayoutParams
        val margin = dpToPx(data.horizontalMargin, dialogContext)
        layoutParams.marginStart = margin
        layoutParams.marginEnd = margin
        binding.container.layoutParams = layoutParams
        binding.let {
            it.title.text = data.title
            it.content.text = data.content
            it.btn.text = data.btntext

            // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
            // string such as "#RRGGBB".
            it.btn.setBackgroundColor(Color.parseColor(data.themeColor))

            // The callback runs before dismiss, so it executes while the dialog is still showing.
            it.btn.setOnClickListener {
                callBack()
                dismiss()
            }
        }
    }
}
