/*
 * Shows a yes/no popup with caller-given title and button texts. The yes button is tinted with the
 * theme color from BaseJsonViewData, and each button runs its callback and then closes the popup.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogCustomGreetingBinding

class CustomGreetingDialog(
    context: Context,
    private val yesTv: String,
    private val noTv: String,
    private val title: String,
    private val data: BaseJsonViewData,
    private val yesCallback: () -> Unit,
    private val noCallback: () -> Unit
) : BaseDialog<ToolDialogCustomGreetingBinding>(context) {

    override fun inflateBinding(): ToolDialogCustomGreetingBinding {
        return ToolDialogCustomGreetingBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Click handlers are attached before the texts and color are set. Both steps only touch the
     * already inflated binding.
     */
    override fun onViewInflate() {
        bindClicks()
        bindTexts()
    }

    private fun bindTexts() {
        binding.title.text = title
        binding.yes.text = yesTv
        binding.no.text = noTv
        // Color.parseColor throws IllegalArgumentException when themeColor cannot be parsed, so
        // that input fails while the view is being set up.
        binding.yes.setBackgroundColor(Color.parseColor(data.themeColor))
    }

    private fun bindClicks() {
        // The callback runs before dismiss, so it still sees the dialog as showing.
        binding.yes.setOnClickListener {
            yesCallback()
            dismiss()
        }
        binding.no.setOnClickListener {
            noCallback()
            dismiss()
        }
    }


}
