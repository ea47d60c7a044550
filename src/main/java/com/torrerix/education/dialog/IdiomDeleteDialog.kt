/*
 * Asks the user to confirm deleting one idiom. loadData reads a JSON list of IdiomAccData from
 * MMKV, puts the idiom into the tip text, wires the three buttons and tints them from
 * viewData.themeColor. Only the confirm button reports back: it passes the stored position to
 * callback and then dismisses, while cancel and close just dismiss.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomAccViewData
import com.torrerix.education.databinding.EducationDialogIdiomDeleteBinding
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil2
import unnamed.MmkvManager

class IdiomDeleteDialog constructor(
    private val context: Context,
    private val position: Int,
    private val idiom: String,
    private val viewData: IdiomAccViewData,
    private val callback: DeleteCallback?,
) :
    BaseDialog<EducationDialogIdiomDeleteBinding>(context) {

    /**
     * Assigned in loadData, which initView calls, so it can be used only after the dialog view has
     * been set up.
     */
    private lateinit var mmkv: MMKV
    private var accData: List<IdiomAccData> = ArrayList()

    override fun inflateBinding(): EducationDialogIdiomDeleteBinding {
        return EducationDialogIdiomDeleteBinding.inflate(layoutInflater)
    }

    override fun initView() {
        loadData()
    }

    private fun loadData() {
        mmkv = MmkvManager.getInstance(context)
        val str = mmkv.getString(CipherUtil2.decrypt(""), "")
        // A null or empty stored string leaves accData as the empty list it starts with.
        if (str != null && str.isNotEmpty()) {
            accData = Gson().fromJson(str, object : TypeToken<List<IdiomAccData>>() {}.type)
        }
        viewBinding.let {
            it.tvTip.text = CipherUtil2.decrypt("") + idiom
            it.cancel.setOnClickListener { onCancelClick() }
            it.sure.setOnClickListener { onConfirmClick() }
            it.ivClose.setOnClickListener { onCloseClick() }
            // themeColor must be a string that Color.parseColor accepts, such as "#FF8800", or it
            // throws IllegalArgumentException.
            it.cancel.setTextColor(Color.parseColor(viewData.themeColor))
            it.cancelCir.strokeColor = Color.parseColor(viewData.themeColor)
            it.sure.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onConfirmClick() {
        callback?.onDelete(position)
        dismiss()
    }

    interface DeleteCallback {
        fun onDelete(position: Int)
    }
}
