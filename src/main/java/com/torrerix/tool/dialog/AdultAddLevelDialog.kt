/*
 * Collects an amount from the user and hands it to clickCallback. onViewInflate loads the title
 * image from viewData, appends viewData.tag to a label and the input hint, and colours the views
 * from viewData. The dis button only closes the dialog. The add button checks the trimmed amount
 * text and, only when both checks pass, invokes the callback and then dismisses.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.databinding.ToolDialogAdultAddLevelBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ToastHelper2

class AdultAddLevelDialog(
    val dialogContext: Context,
    val viewData: SaveMoneyCanViewData,
    val name: String,
    val clickCallback: (String) -> Unit
) : BaseDialog<ToolDialogAdultAddLevelBinding>(dialogContext) {
    override fun onViewInflate() {
        ImageLoader2.with(dialogContext)
            .load(viewData.dialogTitleImgUrl)
            .into(binding.img1)
        binding.text2.text = CipherUtil2.decrypt("") + viewData.tag
        binding.amount.hint =
            CipherUtil2.decrypt("") + viewData.tag
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, so
        // viewData.docColor and themeColor must be valid colour strings.
        binding.name.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.amount.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.dis.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.name.text = name
        binding.dis.setOnClickListener {
            this.dismiss()
        }
        binding.add.setOnClickListener {
            when {
                binding.amount.text.toString().trim().isBlank() -> {
                    ToastHelper2
                        .showToast(
                            dialogContext,
                            CipherUtil2.decrypt(""),
                            600L
                        )
                    return@setOnClickListener
                }
                (binding.amount.text.toString().trim().toIntOrNull() ?: Int.MAX_VALUE) > 10000 -> {
                    ToastHelper2
                        .showToast(
                            dialogContext,
                            CipherUtil2.decrypt(""),
                            600L
                        )
                    return@setOnClickListener
                }
                else -> {
                    // The callback receives the trimmed text, not the parsed number, and runs
                    // before the dialog closes.
                    clickCallback.invoke(binding.amount.text.toString().trim())
                    this.dismiss()
                }
            }
        }
    }

    override fun inflateBinding() = ToolDialogAdultAddLevelBinding.inflate(
        LayoutInflater.from(
            dialogContext
        )
    )

}
