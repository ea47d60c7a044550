/*
 * Collects a new password twice and saves it through SaveMoneyCanViewModel, serving both
 * first-time setup and the change step that AdultPassDialog opens. bindView first picks the
 * heading, image and button text by code, then colours the two fields and the dismiss button and
 * wires the buttons. The save button checks, in order, that neither entry is blank, that the first
 * is exactly six characters, and that both match. The first check that fails shows a toast and
 * keeps the dialog open.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.databinding.ToolDialogAdultFirstPassBinding
import com.torrerix.tool.viewmodel.SaveMoneyCanViewModel
import com.page.travel.dialog.BaseDialog
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.ToastHelper2

/**
 * code selects only the heading, image and button text; a value other than 1 or 2 leaves those
 * views as the layout defines them, while the checks and the save work the same.
 */
class AdultFirstAndChangePassDialog(
    val hostContext: Context,
    val viewData: SaveMoneyCanViewData,
    val code: Int
) :
    BaseDialog<ToolDialogAdultFirstPassBinding>(hostContext) {
    override fun bindView() {
        // code 1: first-time setup, code 2: changing an existing password
        when (code) {
            1 -> {
                binding.text1.text =
                    StringDecoder.decode(
                        ""
                    )
                ImageLoader2.with(hostContext.applicationContext)
                    .load(
                        StringDecoder.decode(
                            ""
                        )
                    )
                    .into(binding.img1)

                binding.add.text =
                    StringDecoder.decode(
                        ""
                    )
            }

            2 -> {
                binding.text1.text =
                    StringDecoder.decode(
                        ""
                    )
                ImageLoader2.with(hostContext.applicationContext)
                    .load(
                        StringDecoder.decode(
                            ""
                        )
                    )
                    .into(binding.img1)

                binding.add.text =
                    StringDecoder.decode(
                        ""
                    )
            }
        }

        // These colours are applied after the when block, so every code gets the same theme and
        // field colours.
        binding.dis.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.pass1.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.pass2.setBackgroundColor(Color.parseColor(viewData.docColor))

        binding.dis.setOnClickListener {
            dismiss()
        }

        binding.add.setOnClickListener {

            // Both entries are trimmed first, so surrounding spaces count neither toward the
            // length nor toward a mismatch; " 123456 " is handled as 123456.
            val pass1 = binding.pass1.text.toString().trim()
            val pass2 = binding.pass2.text.toString().trim()

            if (pass1.isBlank()) {
                ToastHelper2.instance.showToast(
                    hostContext,
                    StringDecoder.decode(
                        ""
                    ), 600
                )
                return@setOnClickListener
            }

            if (pass2.isBlank()) {
                ToastHelper2.instance.showToast(
                    hostContext,
                    StringDecoder.decode(
                        ""
                    ), 600
                )
                return@setOnClickListener
            }

            // Only the first entry's length is checked; the equality check below makes the second
            // match it, so 123456 paired with 12345 passes here but fails there.
            if (pass1.length != 6) {
                ToastHelper2.instance.showToast(
                    hostContext,
                    StringDecoder.decode(
                        ""
                    ), 600
                )
                return@setOnClickListener
            }

            if (pass1 != pass2) {
                ToastHelper2.instance.showToast(
                    hostContext,
                    StringDecoder.decode(
                        ""
                    ), 600
                )
                return@setOnClickListener
            }

            // Saving happens only after all four checks pass, and the dialog then closes without
            // telling the caller through any callback.
            SaveMoneyCanViewModel().setPassword(hostContext, pass1)
            dismiss()
        }
    }

    override fun createBinding(): ToolDialogAdultFirstPassBinding {
        return ToolDialogAdultFirstPassBinding.inflate(LayoutInflater.from(hostContext))
    }
}
