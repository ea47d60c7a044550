/*
 * Shows a result dialog that prints trueNumber after a decrypted prefix. Its colors come from
 * JourneyWestQueViewData, and its image is loaded from dialogImgUrl. The single again button runs
 * callBack and then dismisses, so the caller decides what happens next.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.JourneyWestQueViewData
import com.torrerix.component.databinding.DialogJourneyWestQueBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class JourneyWestQueDialog(
    context: Context,
    val data: JourneyWestQueViewData,
    val trueNumber: Int,
    val callBack: () -> Unit
) : BaseDialog<DialogJourneyWestQueBinding>(context) {
    override fun createBinding(): DialogJourneyWestQueBinding {
        return DialogJourneyWestQueBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.text.text =
            "${CipherUtil2.decrypt("ad8508f8610340cf846886af2a934d7d	")}${trueNumber}"

        // docColor fills the button background and themeColor colors its text, so the label is
        // readable only when the two differ. Both throw if their value cannot be parsed.
        binding.again.setBackgroundColor(Color.parseColor(data.docColor))
        binding.again.setTextColor(Color.parseColor(data.themeColor))

        binding.text.setTextColor(Color.parseColor(data.themeColor))

        ImageLoader2.with(context).load(data.dialogImgUrl).into(binding.img)

        binding.again.setOnClickListener {
            callBack()
            dismiss()
        }
    }
}
