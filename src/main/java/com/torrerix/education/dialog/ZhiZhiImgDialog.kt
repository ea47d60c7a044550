/*
 * Shows a five-column grid of fixed text options and reports the index of the picked one to the
 * click callback. The adapter's item clicks update both the adapter's highlighted position and the
 * dialog's selectedIndex, keeping the two in step. Confirm shows a toast while nothing has been
 * picked; otherwise it passes the index and dismisses, while cancel just dismisses.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.adapter.ZhiZhiImgAdapter
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationDialogZhizhiImgBinding
import unnamed.CipherUtil2

/**
 * click receives the position the adapter reported for the tapped item.
 */
class ZhiZhiImgDialog(val dialogContext: Context, val viewData: ZhiZhiViewData, val click: (Int)->Unit) :
    BaseDialog<EducationDialogZhizhiImgBinding>(dialogContext) {
    /**
     * Fifteen entries are handed to the adapter; with five columns they fill three rows.
     */
    private val options: MutableList<String> = mutableListOf(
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
    )
    // -1 while no image has been picked
    private var selectedIndex = -1
    override fun createViewBinding(): EducationDialogZhizhiImgBinding {
        return EducationDialogZhizhiImgBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onInitialize() {
        // Both the text colour and the button background come from themeColor, and parseColor
        // throws if that value cannot be parsed.
        binding.container.setTextColor(Color.parseColor(viewData.themeColor))
        binding.confirm.setBackgroundColor(Color.parseColor(viewData.themeColor))
        val adapter = ZhiZhiImgAdapter(viewData)
        // A later tap replaces both the highlight and selectedIndex, so only the most recent pick
        // is confirmed.
        adapter.setOnItemClickListener { _, _, index ->
            adapter.setSelectedPosition(index)
            selectedIndex = index
        }
        adapter.setNewData(options)
        binding.recyclerView.layoutManager = GridLayoutManager(dialogContext,5)
        binding.recyclerView.adapter = adapter

        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            // Without this check, click would be called with -1.
            if (selectedIndex == -1) {
                ToastUtils.showShort(CipherUtil2.decrypt(""))
            } else {
                click.invoke(selectedIndex)
                dismiss()
            }
        }
    }
}
