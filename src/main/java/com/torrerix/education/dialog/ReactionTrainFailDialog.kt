/*
 * Shows the reaction-training failure dialog: after inflation, it loads an image into the dialog's
 * image view and makes its button invoke callback.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogReactionTrainFailBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class ReactionTrainFailDialog(context: Context, val callback: () -> Unit) :
    BaseDialog<EducationDialogReactionTrainFailBinding>(context) {

    override fun inflateBinding(): EducationDialogReactionTrainFailBinding {
        return EducationDialogReactionTrainFailBinding.inflate(LayoutInflater.from(context))
    }

    override fun onViewInflate() {
        ImageLoader2.with(context).load(CipherUtil2.encrypt("")).into(binding.dialogReactionTrainImg)
        // The button does not dismiss the dialog, so closing it is left to callback.
        binding.dialogReactionTrainButton.setOnClickListener {
            callback()
        }
    }
}
