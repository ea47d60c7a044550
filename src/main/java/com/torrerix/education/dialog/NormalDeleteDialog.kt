/*
 * A generic delete confirmation dialog. The confirm button is tinted with the theme colour, cancel
 * only closes the dialog, and confirm runs click before closing.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.databinding.EducationDialogDeleteBinding
import com.page.travel.dialog.BaseDialog

/**
 * 通用删除 dialog
 */
class NormalDeleteDialog(val dialogContext: Context, val viewData: BaseJsonViewData, val click: () -> Unit) :
    BaseDialog<EducationDialogDeleteBinding>(dialogContext) {

    override fun inflateBinding(): EducationDialogDeleteBinding {
        return EducationDialogDeleteBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        // Color.parseColor throws IllegalArgumentException when themeColor is not a parsable
        // colour string such as #RRGGBB.
        binding.yesButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.disButton.setOnClickListener {
            dismiss()
        }
        binding.yesButton.setOnClickListener {
            click()
            dismiss()
        }
    }
}
