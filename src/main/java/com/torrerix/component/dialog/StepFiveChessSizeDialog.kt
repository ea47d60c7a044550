/*
 * Offers four board sizes and opens StepFiveChessActivity with the one chosen. Each size button
 * builds an Intent carrying three extras: the size, the playType given to the constructor, and
 * viewData. It then dismisses the dialog and starts the activity from the dialog's context. The
 * cancel button only dismisses. The extra keys are decoded strings, so the activity has to read
 * the same keys to get these values back.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.torrerix.component.activity.StepFiveChessActivity
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.StepFiveChessSizeDialogBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * viewData may be null and is put into every Intent exactly as received. playType is forwarded
 * without being checked.
 */
class StepFiveChessSizeDialog(
    context: Context,
    val playType: Int,
    val viewData: StepFiveChessViewData?
) : BaseDialog<StepFiveChessSizeDialogBinding>(context) {

    override fun inflateBinding(): StepFiveChessSizeDialogBinding {
        return StepFiveChessSizeDialogBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        // Bind data to views
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.cancel)
        // Cancel closes the dialog without launching anything, so no board is opened.
        binding.cancel.setOnClickListener {
            this@StepFiveChessSizeDialog.dismiss()
        }
        // Tapping size9 sends size 9 together with the stored playType and viewData. For example,
        // playType 2 yields extras of 9, 2 and viewData.
        binding.size9.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), 9)
            intent.putExtra(StringDecoder.decode(""), playType)
            intent.putExtra(StringDecoder.decode(""), viewData)
            // Dismissing before startActivity closes this dialog as the new activity is launched.
            dismiss()
            context.startActivity(intent)
        }
        // The four handlers differ only in the size literal (9, 13, 15 or 19). Any change to the
        // keys or extras must be repeated in all four.
        binding.size13.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), 13)
            intent.putExtra(StringDecoder.decode(""), playType)
            intent.putExtra(StringDecoder.decode(""), viewData)
            dismiss()
            context.startActivity(intent)
        }
        binding.size15.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), 15)
            intent.putExtra(StringDecoder.decode(""), playType)
            intent.putExtra(StringDecoder.decode(""), viewData)
            dismiss()
            context.startActivity(intent)
        }
        binding.size19.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), 19)
            intent.putExtra(StringDecoder.decode(""), playType)
            intent.putExtra(StringDecoder.decode(""), viewData)
            dismiss()
            context.startActivity(intent)
        }
    }

}// 继承自BaseDialog<StepFiveChessSizeDialogBinding>
