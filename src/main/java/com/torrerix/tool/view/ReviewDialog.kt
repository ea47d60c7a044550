/*
 * Shows a dialog with the image loaded from url and a colored dis view that closes the dialog when
 * tapped; createBinding inflates the layout from dialogContext and initViews fills it.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogReviewBinding
import unnamed.ImageLoader

class ReviewDialog(val dialogContext: Context, val url: String, val color: String) : BaseDialog<ToolDialogReviewBinding>(dialogContext) {
    override fun createBinding(): ToolDialogReviewBinding {
        return ToolDialogReviewBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initViews() {

        ImageLoader.get(dialogContext.applicationContext).load(url).into(binding.image)
        // color must be a string Color.parseColor accepts, such as "#RRGGBB"; any other value
        // makes it throw IllegalArgumentException.
        binding.dis.setBackgroundColor(Color.parseColor(color))
        binding.dis.setOnClickListener {
            this.dismiss()
        }

    }
}
