/*
 * Dialog for choosing a low and a high value from two pickers filled with the same list of
 * decrypted strings, which reports the chosen pair to the caller. setupViews fills the pickers and
 * wires both buttons. The confirm handler reads each picker's position, parses both entries as
 * integers, and passes the original strings to clickCallback and closes only when low is strictly
 * below high.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.databinding.EducationDialogJianLiSalaryBinding
import unnamed.CipherUtil2

class JianLiSalaryDialog(
    val dialogContext: Context,
    val viewData: JianLiViewData,
    val clickCallback: (String, String) -> Unit
): BaseDialog<EducationDialogJianLiSalaryBinding>(
    dialogContext
){
    override fun inflateBinding() = EducationDialogJianLiSalaryBinding.inflate(LayoutInflater.from(dialogContext))

    override fun getDialogHeight() = 80

    override fun setupViews() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // recognises.
        binding.yesText.setTextColor(Color.parseColor(viewData.themeColor))
        val nums = mutableListOf(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("")
        )
        // Both pickers share one list, so each picker's position indexes nums directly in the
        // confirm handler.
        binding.hiPicker.setData(nums)
        binding.lowPicker.setData(nums)
        binding.disText.setOnClickListener { dismiss() }
        binding.yesText.setOnClickListener {
            val low = binding.lowPicker.currentItemPosition
            val hi = binding.hiPicker.currentItemPosition
            val lowCur = nums[low]
            val hiCur = nums[hi]
            // A decrypted substring is removed before parsing so the values compare as numbers,
            // not as text.
            val lowInt = Integer.parseInt(lowCur.replace(CipherUtil2.decrypt(""), ""))
            val hiInt = Integer.parseInt(hiCur.replace(CipherUtil2.decrypt(""), ""))
            // Equal values are rejected too: with low 5 and high 5 a toast shows and the dialog
            // stays open.
            if (lowInt >= hiInt) {
                Toast.makeText(dialogContext, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            } else {
                // The callback receives the unparsed strings, not the parsed integers.
                clickCallback.invoke(lowCur, hiCur)
                dismiss()
            }
        }
    }
}
