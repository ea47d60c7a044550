/*
 * Shows a dialog with an optional image. Start runs onConfirm and then closes the dialog, while
 * close only dismisses it.
 */
package com.torrerix.traffic.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.traffic.databinding.TrafficDialogStartWalkBinding
import unnamed.ImageLoader

/**
 * 开始走路对话框
 */
class StartWalkDialog(
    context: Context,
    private val onConfirm: () -> Unit,
    private val imageUrl: String?
) : BaseDialog<TrafficDialogStartWalkBinding>(context) {

    override fun createBinding(): TrafficDialogStartWalkBinding {
        return TrafficDialogStartWalkBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // A null or blank URL skips loading, so the icon keeps whatever the layout sets.
        if(!imageUrl.isNullOrBlank())
            ImageLoader.with(context.applicationContext)
                .load(imageUrl)
                .into(binding.icon)

        binding.start.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            onConfirm()
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
