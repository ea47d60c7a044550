/*
 * A read-only dialog that shows one FuKangDrugRecordData: its name, much and extra text, plus its
 * image, with the theme colour on the button. The button opens a DeleteDialog, and the caller's
 * click runs only through that dialog's callback. This dialog removes nothing itself.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.FuKangDrugRecordData
import com.torrerix.tool.databinding.ToolDialogFuKangDrugRecordDetailedBinding

import unnamed.CipherUtil
import unnamed.ImageLoader

class FuKangDrugRecordDetailedDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val data: FuKangDrugRecordData,
    val click: () -> Unit
) : BaseDialog<ToolDialogFuKangDrugRecordDetailedBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogFuKangDrugRecordDetailedBinding {
        return ToolDialogFuKangDrugRecordDetailedBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        binding.yesText.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.nameText.text = data.name
        binding.muchText.text = data.much
        binding.extraText.text = data.extra
        // data.img is the URI string saved by the add dialog, so it only loads here if that
        // dialog's persistable read grant succeeded.
        ImageLoader.with(dialogContext.applicationContext).load(data.img).into(binding.photoImage)

        binding.yesText.setOnClickListener {
            onDeleteClick()
        }
    }

    /**
     * click is wrapped in a lambda and runs only when DeleteDialog invokes it; this dialog does
     * not dismiss itself here.
     */
    private fun onDeleteClick() {
        DeleteDialog(
            dialogContext,
            viewData.themeColor,
            CipherUtil.decrypt("")
        ) { click() }
    }
}
