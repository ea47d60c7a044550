/*
 * Shows an in-game dialog whose image and texts depend on flag, then wires two buttons that each
 * run a callback from the caller and close the dialog. Flag 1 also fills timeText with 30 minus
 * time, and flag 2 leaves timeText as laid out. Any other flag sets no image or texts, but the
 * buttons are still wired.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogTopGeniusGameBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TopGeniusGameDialog(val dialogContext: Context, val flag: Int, val time: Long, val exe: () -> Unit, val restart: () -> Unit) :
    BaseDialog<EducationDialogTopGeniusGameBinding>(dialogContext) {

    override fun inflateBinding(): EducationDialogTopGeniusGameBinding {
        return EducationDialogTopGeniusGameBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initViews() {

        when (flag) {
            1 -> {
                binding.apply {
                    ImageLoader2.with(dialogContext.applicationContext)
                        .load(CipherUtil2.decrypt(""))
                        .into(image)
                    title.text = CipherUtil2.decrypt("")
                    fuck.text = CipherUtil2.decrypt("")
                    // For example, a time of 12 displays 18, and a time above 30 displays a
                    // negative number.
                    timeText.text = (30 - time).toString()
                }
            }

            2 -> {
                binding.apply {
                    ImageLoader2.with(dialogContext.applicationContext)
                        .load(CipherUtil2.decrypt(""))
                        .into(image)
                    title.text = CipherUtil2.decrypt("")
                    fuck.text = CipherUtil2.decrypt("")
                }
            }
        }

        binding.apply {
            // Unlike TopGeniusEndDialog, each callback here runs before dismiss is called.
            backText.setOnClickListener {
                exe()
                dismiss()
            }
            restartButton.setOnClickListener {
                restart()
                dismiss()
            }
        }

    }
}
