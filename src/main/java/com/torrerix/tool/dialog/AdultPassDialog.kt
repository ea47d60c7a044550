/*
 * Verifies the current password before letting the user change it. bindView wires the dismiss
 * button, applies the view-data colours and loads the header image. The confirm button trims the
 * entry, rejects it if blank, and compares it with the stored password. On a match it opens
 * AdultFirstAndChangePassDialog with code 2 and closes itself.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.databinding.ToolDialogAdultPassBinding
import com.torrerix.tool.viewmodel.SaveMoneyCanViewModel
import com.page.travel.dialog.BaseDialog
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.ToastHelper2

class AdultPassDialog(val hostContext: Context, val viewData: SaveMoneyCanViewData) :
    BaseDialog<ToolDialogAdultPassBinding>(hostContext) {
    override fun bindView() {
        binding.dis.setOnClickListener {
            dismiss()
        }

        binding.dis.setBackgroundColor(Color.parseColor(viewData.themeColor))

        binding.pass1.setBackgroundColor(Color.parseColor(viewData.docColor))

        ImageLoader2.with(hostContext.applicationContext)
            .load(
                StringDecoder.decode(
                    ""
                )
            )
            .into(binding.img1)

        binding.add.setOnClickListener {
            val pass1 = binding.pass1.text.toString().trim()

            // The stored password is read on every click, before the blank check, so each attempt
            // is compared with the value saved at that moment.
            val password = SaveMoneyCanViewModel().getPassword(context)

            if (pass1.isBlank()) {
                ToastHelper2.instance.showToast(
                    hostContext,
                    StringDecoder.decode(
                        ""
                    ), 600
                )
                return@setOnClickListener
            }

            // A wrong entry shows a toast and returns, leaving this dialog open so the user can
            // type again.
            if (pass1 != password) {
                ToastHelper2.instance.showToast(
                    hostContext,
                    StringDecoder.decode(
                        ""
                    ), 600
                )
                return@setOnClickListener
            }

            // old password verified, open the change-password dialog
            AdultFirstAndChangePassDialog(hostContext, viewData, 2).show()
            // The change dialog gets the same hostContext and viewData, so it carries the same
            // colours once this dialog closes.
            dismiss()
        }
    }

    override fun createBinding(): ToolDialogAdultPassBinding {
        return ToolDialogAdultPassBinding.inflate(LayoutInflater.from(hostContext))
    }
}
