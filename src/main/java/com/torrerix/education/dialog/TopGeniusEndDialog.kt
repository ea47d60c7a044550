/*
 * Shows a result dialog for a finished round. It inflates its view binding from the given context,
 * loads an image, shows the score as text, and offers two buttons that each close the dialog and
 * then run the matching callback from the caller.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationTopGeniusEndDialogBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TopGeniusEndDialog(val dialogContext: Context, val score: Int, val back: () -> Unit, val restart: () -> Unit) :
    BaseDialog<EducationTopGeniusEndDialogBinding>(dialogContext) {

    override fun inflateBinding(): EducationTopGeniusEndDialogBinding {
        return EducationTopGeniusEndDialogBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initViews() {
        binding.apply {
            ImageLoader2.with(dialogContext.applicationContext)
                .load(CipherUtil2.decrypt(""))
                .into(dialogImg)
            // The score is shown as plain decimal digits, so a score of 120 appears as "120".
            dialogScore.text = score.toString()
            // Each button dismisses the dialog first, so its callback runs only after the dialog
            // has closed.
            dialogBack.setOnClickListener {
                dismiss()
                back()
            }
            dialogRestart.setOnClickListener {
                dismiss()
                restart()
            }

        }
    }
}
