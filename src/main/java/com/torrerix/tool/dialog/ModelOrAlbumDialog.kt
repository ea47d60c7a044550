/*
 * Offers a choice between two images loaded from decrypted strings. A tap reports the choice
 * through OptionListener and then closes the dialog.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.tool.databinding.ToolDialogModelOrAlbumBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class ModelOrAlbumDialog(val dialogContext: Context, val callback: OptionListener) :
    BaseDialog<ToolDialogModelOrAlbumBinding>(dialogContext) {
    override fun inflateBinding(): ToolDialogModelOrAlbumBinding {
        return ToolDialogModelOrAlbumBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun bindContent() {
        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.model)
        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.album)

        // Tapping model calls onFirstOption. The callback runs before dismiss(), so the dialog is
        // still showing while the listener acts.
        binding.model.setOnClickListener {
            callback.onFirstOption()
            dismiss()
        }

        binding.album.setOnClickListener {
            callback.onSecondOption()
            dismiss()
        }
    }

    /**
     * Neither method takes an argument. The caller can tell which image was tapped only by which
     * method is called.
     */
    interface OptionListener {
        fun onFirstOption()
        fun onSecondOption()
    }
}
