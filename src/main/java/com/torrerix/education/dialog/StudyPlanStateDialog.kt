/*
 * Lets the user pick one of two decrypted state labels from a picker. The choice goes back through
 * the callback when complete is tapped.
 */
package com.torrerix.education.dialog

import android.content.Context
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogStudyPlanStateBinding
import unnamed.CipherUtil2

class StudyPlanStateDialog(
    context: Context,
    private val callback: (state: String) -> Unit,
) :BaseDialog<EducationDialogStudyPlanStateBinding>(context)  {

    override fun createBinding(): EducationDialogStudyPlanStateBinding {
        return EducationDialogStudyPlanStateBinding.inflate(layoutInflater)
    }

    /**
     * Starts as a decrypted default, so confirming without moving the picker returns that value.
     */
    private var state: String = CipherUtil2.decrypt("")

    override fun initView() {
        val data = listOf(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        binding.completeWp.data = data
        // Reads the label from the picker's own data at the selected position, not from the
        // listener's shadowed data argument.
        binding.completeWp.setOnItemSelectedListener { picker, data, position ->
            state = binding.completeWp.data[position].toString()
        }

        // No cancel button is wired here, so complete is the only control that invokes the
        // callback.
        binding.complete.setOnClickListener{
            callback(state)
            dismiss()
        }
    }

    override fun getDialogHeight(): Int {
        return 80
    }
}
