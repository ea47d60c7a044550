/*
 * Lets the user pick exactly one of four child states and returns its label through the click
 * callback. Each label view is paired by index with a checkbox, and tapping a label toggles its
 * box. A checked box becomes the only selection, and the others are cleared without firing their
 * listeners. The confirm button rejects an empty selection, passes the chosen label's text to the
 * callback, and then dismisses.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.CheckBox
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.view.RoundTextView
import com.torrerix.tool.data.FuKangStateViewData
import com.torrerix.tool.databinding.ToolDialogFuKangStatePickStateBinding
import unnamed.CipherUtil2
import unnamed.ToastHelper2

/**
 * 孩子状态选择弹窗
 */
class FuKangStatePickStateDialog(
    val dialogContext: Context,
    val viewData: FuKangStateViewData,
    val click: (String) -> Unit,
) : BaseDialog<ToolDialogFuKangStatePickStateBinding>(dialogContext) {

    /**
     * Index-aligned with checkBoxes. Entry i is the label whose text becomes the selected state
     * when box i is checked.
     */
    private var stateViews: MutableList<RoundTextView> = mutableListOf()
    private var checkBoxes: MutableList<CheckBox> = mutableListOf()
    /**
     * Holds the text of the checked label, or stays empty while nothing is selected. Confirm
     * checks this field, not selectedIndex.
     */
    private var selectedState: String = ""
    /**
     * Has the value -1 when no box is checked, otherwise 0 to 3.
     */
    private var selectedIndex: Int = -1


    override fun inflateBinding() = ToolDialogFuKangStatePickStateBinding.inflate(LayoutInflater.from(dialogContext))

    override fun initView() {
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))

        stateViews = mutableListOf(
            binding.text1,
            binding.text2,
            binding.text3,
            binding.text4,
        )
        checkBoxes = mutableListOf(
            binding.box1,
            binding.box2,
            binding.box3,
            binding.box4,
        )

        checkBoxes.forEachIndexed { index, box ->
            stateViews[index].setOnClickListener { box.isChecked = !box.isChecked }
            box.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The index must be set before refreshCheckBoxes, because that method decides
                    // which box stays checked from selectedIndex.
                    selectedIndex = index
                    refreshCheckBoxes()
                    selectedState = stateViews[index].text.toString()
                } else if (selectedIndex == index) {
                    selectedIndex = -1
                    selectedState = ""
                }
            }
        }

        binding.dis.setOnClickListener { this@FuKangStatePickStateDialog.dismiss() }
        binding.yes.setOnClickListener {
            if (selectedState.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, CipherUtil2.decrypt(""), 600)
                return@setOnClickListener
            }
            click(selectedState)
            this@FuKangStatePickStateDialog.dismiss()
        }
    }

    /**
     * Forces single choice by leaving only selectedIndex checked. For example, with box 0 selected
     * and box 2 then checked, selectedIndex becomes 2 and box 0 is set unchecked quietly.
     * selectedState then becomes label 2's text.
     */
    private fun refreshCheckBoxes() {
        checkBoxes.forEachIndexed { index, box ->
            box.setOnCheckedChangeListener(null)
            box.isChecked = index == selectedIndex
            // The same selection logic is reattached, so later taps behave like the listener
            // installed in initView.
            box.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedIndex = index
                    refreshCheckBoxes()
                    selectedState = stateViews[index].text.toString()
                } else if (selectedIndex == index) {
                    selectedIndex = -1
                    selectedState = ""
                }
            }
        }
    }
}
