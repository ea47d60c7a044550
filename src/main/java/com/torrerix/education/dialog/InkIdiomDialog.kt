/*
 * Shows a result dialog whose content depends on flag. createBinding inflates the layout, and
 * setupViews colours all three button labels, loads images and texts through ImageLoader2 and
 * CipherUtil2, and wires the click handlers. Each visible button calls the optional ButtonListener
 * and then dismisses the dialog. For flag values other than 1 or 2, the images, texts, click
 * handlers and visibilities stay as the layout defines them.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogInkIdiomBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class InkIdiomDialog(
    val dialogContext: Context,
    val flag: Int,
    private val listener: ButtonListener? = null
) : BaseDialog<EducationDialogInkIdiomBinding>(dialogContext) {
    override fun createBinding(): EducationDialogInkIdiomBinding {
        return EducationDialogInkIdiomBinding.inflate(LayoutInflater.from(dialogContext))
    }

    /**
     * Callbacks for the two button roles. The listener may be null, in which case a click only
     * dismisses the dialog.
     */
    interface ButtonListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun setupViews() {
        // The labels are coloured before the branch, so each button is styled whichever set ends
        // up visible.
        binding.next1.text.setTextColor(Color.parseColor(CipherUtil2.decode("")))
        binding.restart.text.setTextColor(Color.parseColor(CipherUtil2.decode("")))
        binding.next2.text.setTextColor(Color.parseColor(CipherUtil2.decode("")))
        // 1 shows the single continue button, 2 shows the restart and next buttons
        when(flag){
            1->{
                ImageLoader2.with(dialogContext).load(CipherUtil2.decode("")).into(binding.image)
                binding.container.text = CipherUtil2.decode("")
               ImageLoader2.with(dialogContext).load(CipherUtil2.decode("")).into(binding.next1.container)
                binding.next1.text.text = CipherUtil2.decode("")
                // The listener is notified before dismiss() runs, so its callback executes while
                // the dialog is still showing.
                binding.next1.root.setOnClickListener {
                   listener?.onConfirm()
                    dismiss()
                }
                binding.next1.root.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the hidden buttons taking up their layout
                // space, so the visible button does not shift.
                binding.restart.root.visibility = View.INVISIBLE
                binding.next2.root.visibility = View.INVISIBLE

            }
            2->{
                ImageLoader2.with(dialogContext).load(CipherUtil2.decode("")).into(binding.image)
                binding.container.text = CipherUtil2.decode("")
                ImageLoader2.with(dialogContext).load(CipherUtil2.decode("")).into(binding.next2.container)
                ImageLoader2.with(dialogContext).load(CipherUtil2.decode("")).into(binding.restart.container)
                binding.next2.text.text = CipherUtil2.decode("")
                binding.restart.text.text = CipherUtil2.decode("")
                // The restart button reports through onCancel, because the interface has no
                // separate restart callback.
                binding.restart.root.setOnClickListener {
                   listener?.onCancel()
                    dismiss()
                }
                binding.next2.root.setOnClickListener {
                  listener?.onConfirm()
                    dismiss()
                }

                // The continue button from flag 1 is hidden here, and only restart and next2
                // respond to clicks.
                binding.next1.root.visibility = View.INVISIBLE
                binding.restart.root.visibility = View.VISIBLE
                binding.next2.root.visibility = View.VISIBLE
            }

        }

    }
}
