/*
 * Shows a dialog with an image loaded from url into the red view, a dismiss button and a button
 * coloured with the theme colour. Tapping that button only runs the caller's click callback and
 * leaves the dialog open, so closing it is up to the caller or the dismiss button.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogGashaponMachineReviewBinding
import unnamed.ImageLoader

//扭蛋机评价
class GashaponMachineReviewDialog(val dialogContext: Context,
                                  val viewData: BaseJsonViewData,
                                  val url: String,
                                  val click: () -> Unit):BaseDialog<ToolDialogGashaponMachineReviewBinding>(dialogContext){
    override fun inflateBinding(): ToolDialogGashaponMachineReviewBinding {
        return ToolDialogGashaponMachineReviewBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initViews() {
        binding.dis.setOnClickListener {
            dismiss()
        }
        ImageLoader.with(dialogContext.applicationContext)
            .load(url)
            .into(binding.red)
        // viewData.themeColor must be a colour string Color.parseColor accepts, otherwise
        // parseColor throws IllegalArgumentException while the views are set up.
        binding.down.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.down.setOnClickListener {
            click.invoke()
        }
    }

}
