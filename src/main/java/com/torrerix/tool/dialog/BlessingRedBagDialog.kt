/*
 * Shows a dialog that loads the image at the given url into its image view through ImageLoader2,
 * using the application context rather than the dialog context, and closes when its dismiss text
 * is tapped.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogBlessingRedBagBinding

import unnamed.ImageLoader2

class BlessingRedBagDialog(
    val dialogContext: Context,
    val url: String
) : BaseDialog<ToolDialogBlessingRedBagBinding>(dialogContext) {
    override fun inflateBinding(): ToolDialogBlessingRedBagBinding {
        return ToolDialogBlessingRedBagBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        ImageLoader2.with(dialogContext.applicationContext)
            .load(url)
            .into(binding.image)
        binding.disText.setOnClickListener {
            dismiss()
        }
    }
}
