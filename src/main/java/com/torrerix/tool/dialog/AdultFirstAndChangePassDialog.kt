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
                binding.textView1.text =
                    StringDecoder.decode(
                        ""
                    )
                ImageLoader2.with(hostContext.applicationContext)
                    .load(
                        StringDecoder.decode(
                            ""
                        )
                    )
                    .into(binding.imageView)

                binding.addButton.text =
                    StringDecoder.decode(
                        ""
                    )
            }

            2 -> {
                binding.textView1.text =
                    StringDecoder.decode(
                        ""
                    )
                ImageLoader2.with(hostContext.applicationContext)
                    .load(
                        StringDecoder.decode(
                            ""
                        )
                    )
                    .into(binding.imageView)

                binding.addButton.text =
                    StringDecoder.decode(
                        ""
                    )
            }
        }

        binding.disclaimerView.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.pass1Input.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.pass2Input.setBackgroundColor(Color.parseColor(viewData.docColor))

        binding.disclaimerView.setOnClickListener {
            dismiss()
        }

        binding.addButton.setOnClickListener {

            val pass1 = binding.pass1Input.text.toString().trim()
            val pass2 = binding.pass2Input.text.toString().trim()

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

            SaveMoneyCanViewModel().setPassword(hostContext, pass1)
            dismiss()
        }
    }

    override fun createBinding(): ToolDialogAdultFirstPassBinding {
        return ToolDialogAdultFirstPassBinding.inflate(LayoutInflater.from(hostContext))
    }
}
