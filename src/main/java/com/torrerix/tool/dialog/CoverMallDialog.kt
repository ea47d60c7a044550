/*
 * Shows a popup for one CoverMallData item. It loads three images, sets the tip and action texts
 * from data.state, and wires three tap targets. The close image dismisses the popup, and the view
 * text opens CoverMallActivity with the data. The save text either reports a claim through the
 * listener or opens CoverMallBuyDialog. That dialog's completion callback moves this popup into a
 * claimable state without closing it.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.activity.CoverMallActivity
import com.torrerix.tool.data.CoverMallData
import com.torrerix.tool.databinding.ToolDialogCoverMallBinding
import unnamed.CipherUtil.decrypt
import unnamed.ImageLoader

class CoverMallDialog(
    val dialogContext: Context,
    val data: CoverMallData,
    val clickListener: CoverMallClickListener
) : BaseDialog<ToolDialogCoverMallBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogCoverMallBinding {
        return ToolDialogCoverMallBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        ImageLoader.with(dialogContext.applicationContext).load(decrypt("")).into(this.binding.docImage)
        ImageLoader.with(dialogContext.applicationContext).load(data.imgUrl).into(this.binding.redBagImage)
        ImageLoader.with(dialogContext.applicationContext).load(decrypt("")).into(this.binding.dismissImage)
        // Any state other than 1, 2 or 3 leaves tipText and saveText as the inflated layout has
        // them.
        when (data.state) {
            1 -> {
                binding.tipText.text = decrypt("")
                binding.saveText.text = decrypt("")
            }
            2 -> {
                binding.tipText.text = decrypt("")
                binding.saveText.text = decrypt("")
            }

            3 -> {
                binding.tipText.text = decrypt("")
                binding.saveText.text = decrypt("")
            }
        }

        binding.dismissImage.setOnClickListener {
            dismiss()
        }
        // The data goes into the intent extra before the popup closes, so the activity gets the
        // item even though the popup is gone.
        binding.viewText.setOnClickListener {
            val intent = Intent(dialogContext, CoverMallActivity::class.java)
            intent.putExtra(decrypt(""), data)
            dialogContext.startActivity(intent)
            dismiss()
        }

        // A local copy that the save lambda reads. The buy callback writes to it, so later taps
        // see the new state and data is left alone.
        var currentState = data.state
        binding.saveText.setOnClickListener {
            // States 1 and 3 claim right away; any other state has to buy first
            when (currentState) {
                1, 3 -> {
                    clickListener.onClaim()
                    dismiss()
                }
                else -> {
                    // The buy dialog opens on top of this one, which stays open.
                    CoverMallBuyDialog(context) {
                        // For example, with state 2 the first tap opens the buy dialog. Once it
                        // completes, the value is 3, so the next tap calls onClaim and dismisses.
                        currentState = 3
                        clickListener.onBuyComplete()
                        binding.tipText.text = decrypt("")
                        binding.saveText.text = decrypt("")
                    }.show()
                }
            }
        }
    }

    /**
     * Implemented by the caller. onClaim runs just before the popup closes, and onBuyComplete runs
     * while it stays open.
     */
    interface CoverMallClickListener {
        fun onClaim()
        fun onBuyComplete()
    }

}
