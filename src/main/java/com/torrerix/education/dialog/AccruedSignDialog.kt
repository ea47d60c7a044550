/*
 * Dialog that only inflates its layout binding from the dialog's own context; initView wires no
 * views or listeners, so the layout shows exactly as inflated.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogAccruedSignBinding

/**
 * 累签到
 */
class AccruedSignDialog(context: Context) : BaseDialog<EducationDialogAccruedSignBinding>(context) {
    override fun createBinding(): EducationDialogAccruedSignBinding {
        return EducationDialogAccruedSignBinding.inflate(LayoutInflater.from(getContext()))
    }

    override fun initView() {

    }
}
