/*
 * Shows a tips dialog whose content label displays the text passed in, with a close icon that
 * ImageLoader2 loads into dissIcon. inflateBinding builds the view binding from the dialog's
 * context, onViewInflate fills it, and tapping the icon dismisses the dialog.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.tool.databinding.ToolDialogRedBagTurnTableTipsBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class RedBagTurnTableTipsDialog(val dialogContext: Context, val text: String) :
    BaseDialog<ToolDialogRedBagTurnTableTipsBinding>(dialogContext) {
    override fun inflateBinding(): ToolDialogRedBagTurnTableTipsBinding {
        return ToolDialogRedBagTurnTableTipsBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        binding.contentLabel.text = text
        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.dissIcon)
        binding.dissIcon.setOnClickListener {
            dismiss()
        }
    }
}
