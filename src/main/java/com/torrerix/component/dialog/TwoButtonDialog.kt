/*
 * Shows a two-button confirm dialog styled entirely from a DialogConfig. Callers register optional
 * callbacks through the two setters. initViews then colours both buttons with themeColor, copies
 * the four texts, and converts horizontalMargin from dp to pixels for the container's side
 * margins. A tap on either button runs its callback, if one is set, and then dismisses the dialog.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torrerix.component.databinding.ComponentDialogTwoButtonBinding
import unnamed.DialogConfig

class TwoButtonDialog(context: Context, val buttonData: DialogConfig):
    BaseDialog<ComponentDialogTwoButtonBinding>(context) {
    val dialogContext: Context = context
    /**
     * Both callbacks stay null until a setter is called. The listeners read these fields at tap
     * time, so a setter called any time before the tap still takes effect, and a null callback
     * means the tap only dismisses.
     */
    private var firstCallback : (() -> Unit)?= null
    private var secondCallback : (() -> Unit)?= null

    fun setFirstCallback(block : () -> Unit){
        firstCallback = block
    }

    fun setSecondCallback(block : () -> Unit){
        secondCallback = block
    }

    /**
     * The result is truncated, not rounded. At density 2.75, 16 dp gives 44 px, while 10 dp gives
     * 27.5, which becomes 27.
     */
    private fun dpToPx(dp: Int,context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    override fun inflateBinding(): ComponentDialogTwoButtonBinding {
        return ComponentDialogTwoButtonBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initViews() {
        val binding = binding

        binding.apply {

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // themeColor must be a valid colour such as "#RRGGBB".
            tvCancel.setTextColor(Color.parseColor(buttonData.themeColor))
            rcvCancel.setStrokeColor(Color.parseColor(buttonData.themeColor))
            tvSure.setBackgroundColor(Color.parseColor(buttonData.themeColor))

            title.setText(buttonData.title)
            content.setText(buttonData.content)
            tvCancel.setText(buttonData.cancelBtnText)
            tvSure.setText(buttonData.sureBtnText)

            // This cast requires the container's parent to be a ConstraintLayout; any other parent
            // throws ClassCastException.
            val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams

            layoutParams.apply {
                val marginPixels = dpToPx(buttonData.horizontalMargin, dialogContext)
                marginStart = marginPixels
                marginEnd = marginPixels
            }
            // Assigning the params back makes the view apply the new margins on its next layout.
            container.layoutParams = layoutParams

            tvCancel.setOnClickListener {
                // Here the callback runs before dismiss, so it executes while the dialog is still
                // showing.
                firstCallback?.invoke()
                dismiss()
            }
            tvSure.setOnClickListener {
                secondCallback?.invoke()
                dismiss()
            }
        }
    }
}
