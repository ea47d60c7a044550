/*
 * Shows an action sheet with edit, delete and cancel buttons. Edit and delete run their callback
 * and then dismiss, while cancel only dismisses, and each click is reported to
 * SensorsDataAutoTrackHelper. initViews first wires the listeners and then applies the labels,
 * hiding any button whose label is blank. The height-percent hook is overridden to return 80.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogAccountBooksEditBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AccountBooksEditDialog(
    context: Context,
    private val editTv: String,
    private val deleteTv: String,
    private val cancelTv: String,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit
) : BaseDialog<ToolDialogAccountBooksEditBinding>(context) {

    override fun inflateBinding(): ToolDialogAccountBooksEditBinding {
        return ToolDialogAccountBooksEditBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        setClickListeners()
        updateTexts()
    }

    override fun getDialogHeightPercent(): Int {
        return 80
    }

    private fun setClickListeners() {
        binding.edit.setOnClickListener {
            // onEdit runs before dismiss(), so the dialog is still showing while the callback
            // executes.
            onEdit()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.delete.setOnClickListener {
            onDelete()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.cancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // Blank labels hide their buttons
    private fun updateTexts() {
        binding.edit.text = editTv
        binding.delete.text = deleteTv
        binding.cancel.text = cancelTv

        // isBlank counts both "" and whitespace-only labels such as " " as blank. A hidden button
        // is GONE, so it takes no layout space. If all three labels are blank, the dialog shows no
        // buttons and has no dismiss action of its own.
        if (editTv.isBlank()) {
            binding.edit.visibility = View.GONE
        }
        if (deleteTv.isBlank()) {
            binding.delete.visibility = View.GONE
        }
        if (cancelTv.isBlank()) {
            binding.cancel.visibility = View.GONE
        }
    }
}
