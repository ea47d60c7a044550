/*
 * Shows a popup for one CoverMallData item with three loaded images. Tapping the doc image opens
 * CoverMallActivity2 with the data as an extra and then runs the click callback. Tapping the
 * dismiss image closes the popup.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.activity.CoverMallActivity2
import com.torrerix.tool.data.CoverMallData
import com.torrerix.tool.databinding.ToolDialogCoverMallRedBagBinding
import unnamed.CipherUtil.decrypt
import unnamed.ImageLoader

class CoverMallRedBagDialog(
    val dialogContext: Context, val data: CoverMallData,
    val click: () -> Unit
) : BaseDialog<ToolDialogCoverMallRedBagBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogCoverMallRedBagBinding {
        return ToolDialogCoverMallRedBagBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        ImageLoader.with(dialogContext.applicationContext).load(decrypt("")).into(this.binding.doc)
        ImageLoader.with(dialogContext.applicationContext).load(data.imgUrl).into(this.binding.redBag)
        ImageLoader.with(dialogContext.applicationContext).load(decrypt("")).into(this.binding.dismiss)
        // This handler never calls dismiss. Closing the popup after navigation, if wanted, falls
        // to click(), which runs after startActivity.
        binding.doc.setOnClickListener {
            val intent = Intent(dialogContext, CoverMallActivity2::class.java)
            intent.putExtra(decrypt(""), data)
            dialogContext.startActivity(intent)
            click()
        }
        binding.dismiss.setOnClickListener {
            dismiss()
        }
    }

}
