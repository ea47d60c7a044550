/*
 * Shows the image at url in a dialog, together with a second image from a CipherUtil2 source, and
 * a yes button tinted with viewData.themeColor that only dismisses. Both image requests go through
 * the application context.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.databinding.ToolDialogHappyReadPuzzleReviewBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyReadPuzzleReviewDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val url: String
) : BaseDialog<ToolDialogHappyReadPuzzleReviewBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogHappyReadPuzzleReviewBinding {
        return ToolDialogHappyReadPuzzleReviewBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        ImageLoader2.with(context.applicationContext)
            .load(url)
            .into(binding.image)

        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.redImage)

        // Color.parseColor throws IllegalArgumentException for an unparseable themeColor, so that
        // value must be a valid color string.
        binding.yesButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.yesButton.setOnClickListener { dismiss() }
    }
}
