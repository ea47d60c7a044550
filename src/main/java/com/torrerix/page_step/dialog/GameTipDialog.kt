/*
 * Shows a dialog with a caller-supplied message and a close image whose source StringDecoder
 * produces at runtime; tapping that image dismisses the dialog.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.page_step.databinding.CommonSdkDialoigGameTipBinding
import com.page.travel.dialog.BaseDialog
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GameTipDialog(val dialogContext: Context, val text: String) :
    BaseDialog<CommonSdkDialoigGameTipBinding>(dialogContext) {
    override fun inflateBinding(): CommonSdkDialoigGameTipBinding {
        return CommonSdkDialoigGameTipBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun setupViews() {
        ImageLoader2.with(dialogContext.applicationContext)
            .load(StringDecoder.decrypt("oqf5c7Mr+ONYb31nXpA8fZ24AsIsh8Bd66jFAHxExCQ="))
            .into(binding.del)

        // This tap on the loaded image is the only place in this class that dismisses the dialog.
        binding.del.setOnClickListener { dismiss() }

        binding.content.text = text
    }
}
