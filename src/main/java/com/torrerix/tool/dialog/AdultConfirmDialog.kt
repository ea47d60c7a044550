/*
 * Shows a dialog that asks for the stored password and runs the caller's callback only when the
 * typed text matches it. bindView loads the header image, colours the input and the dismiss button
 * from the view data, and wires both buttons. The confirm button trims the input, rejects a blank
 * entry, then compares it with the password read through SaveMoneyCanViewModel. Either failure
 * shows a short toast and leaves the dialog open.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.databinding.ToolDialogAdultConfirmBinding
import com.torrerix.tool.viewmodel.SaveMoneyCanViewModel
import com.page.travel.dialog.BaseDialog
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.ToastHelper2

class AdultConfirmDialog(val hostContext: Context, val viewData: SaveMoneyCanViewData, val onClick: () -> Unit) :
    BaseDialog<ToolDialogAdultConfirmBinding>(hostContext) {
    override fun bindView() {
        ImageLoader2.with(hostContext.applicationContext)
            .load(
                StringDecoder.decode(
                    ""
                )
            )
            .into(binding.img1)

        // Color.parseColor throws on a string it cannot parse, so docColor and themeColor must
        // hold a valid colour such as #FF8800.
        binding.pass1.setBackgroundColor(Color.parseColor(viewData.docColor))

        binding.dis.setBackgroundColor(Color.parseColor(viewData.themeColor))

        binding.dis.setOnClickListener {
            dismiss()
        }

        binding.add.setOnClickListener {
            val pass1 = binding.pass1.text.toString().trim()

            if (pass1.isBlank()) {
                ToastHelper2.instance.showToast(
                    hostContext,
                    StringDecoder.decode(
                        ""
                    ), 600
                )
                return@setOnClickListener
            }

            // The password is read on each click, so every attempt is compared with the value
            // saved at that moment.
            val oldPass = SaveMoneyCanViewModel().getPassword(hostContext)
            if (pass1 != oldPass) {
                ToastHelper2.instance.showToast(
                    hostContext,
                    StringDecoder.decode(
                        ""
                    ), 600
                )
                return@setOnClickListener
            }

            // The callback runs before dismiss and only after both checks pass.
            onClick.invoke()
            dismiss()
        }
    }

    override fun createBinding(): ToolDialogAdultConfirmBinding {
        return ToolDialogAdultConfirmBinding.inflate(LayoutInflater.from(hostContext))
    }
}
