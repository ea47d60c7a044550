/*
 * Shows the image at url with viewData.bgImgUrl drawn into the container and an icon from a
 * CipherUtil2 source, all requested through the application context. The yes button is tinted with
 * viewData.themeColor and only dismisses; nothing is reported back to the caller.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.databinding.ToolDialogHappyReadPuzzleWinBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyReadPuzzleWinDialog(
    val dialogContext: Context,
    val url: String,
    val viewData: BaseJsonViewData
) : BaseDialog<ToolDialogHappyReadPuzzleWinBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogHappyReadPuzzleWinBinding {
        return ToolDialogHappyReadPuzzleWinBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        ImageLoader2.with(dialogContext.applicationContext)
            .load(url)
            .into(binding.image)

        ImageLoader2.with(dialogContext.applicationContext)
            .load(viewData.bgImgUrl)
            .into(binding.container)

        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.icon)

        // An invalid themeColor makes parseColor throw here, after all three image requests have
        // already been started.
        binding.yesButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.yesButton.setOnClickListener { dismiss() }
    }
}
