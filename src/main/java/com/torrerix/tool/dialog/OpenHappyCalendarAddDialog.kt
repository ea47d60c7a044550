/*
 * A dialog that collects a name, an amount and a choice between two round type buttons, then
 * passes them to the click callback as an OpenHappyCalendarRecordData. initViews sets up the name
 * input filters, the theme colouring, the type selection and the cancel and confirm buttons. The
 * chosen type is kept in selectedIndex, which the type click listeners write and the confirm
 * handler reads. resetColors clears every type highlight before a new one is applied.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.widget.TextView
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.RoundCircleView
import com.torrerix.tool.data.OpenHappyCalendarRecordData
import com.torrerix.tool.databinding.ToolDialogOpenHappyCalendarAddBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class OpenHappyCalendarAddDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val click: (OpenHappyCalendarRecordData) -> Unit
) : BaseDialog<ToolDialogOpenHappyCalendarAddBinding>(dialogContext) {

    /**
     * Filled in initViews, in the same order as textViews, so position i pairs a round view with
     * its label.
     */
    private var roundViews: MutableList<RoundCircleView> = arrayListOf()
    private var textViews: MutableList<TextView> = arrayListOf()
    /**
     * Stays -1 until a type is tapped, then holds the index of the tapped round view.
     */
    private var selectedIndex = -1


    override fun inflateBinding(): ToolDialogOpenHappyCalendarAddBinding {
        return ToolDialogOpenHappyCalendarAddBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initViews() {
        roundViews = arrayListOf<RoundCircleView>(binding.type1, binding.type2)
        textViews = arrayListOf<TextView>(binding.type1Text, binding.type2Text)
        // The character filter runs first, then the length is capped at 10 characters.
        binding.name.filters= arrayOf(object : InputFilter {
            private val regex = Regex(CipherUtil2.decrypt(""))
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                if (source == null) return null
                val filtered = StringBuilder()
                // Keeps each character in source[start, end) that the regex matches as a
                // one-character string.
                for (i in start until end) {
                    val c = source[i]
                    if (regex.matches(c.toString())) {
                        filtered.append(c)
                    }
                }
                // Returning null accepts the input unchanged; otherwise only the kept characters
                // are inserted, e.g. typing three characters where one fails the regex inserts the
                // other two.
                return if (filtered.length == end - start) null else filtered.toString()
            }
        },
            InputFilter.LengthFilter(10)
        )

        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
        roundViews.forEachIndexed { index, roundCircleView ->
            roundCircleView.setOnClickListener {
                // Clears the old highlight first, so only one type is shown as selected.
                resetColors()
                roundCircleView.setStrokeColor(Color.parseColor(viewData.themeColor))
                roundCircleView.setBackgroundColor(Color.parseColor(viewData.themeColor))
                textViews[index].setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                selectedIndex = index
            }

        }
        binding.dis.setOnClickListener { dismiss() }
        binding.yes.setOnClickListener {
            val name = binding.name.text.toString().trim()
            val amountText = binding.amount.text.toString().trim()

            // 检查名称是否为空或为空字符
            if (name.isBlank()) {
                ToastHelper2.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }

            // 检查金额是否为空
            if (amountText.isBlank()) {
                ToastHelper2.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            // Amounts above 1000000 are rejected with a toast; 1000000 itself is accepted.
            if (amountText.toInt() > 1000000) {
                ToastHelper2.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }


            // type carries selectedIndex exactly as the last tap left it.
            val data = OpenHappyCalendarRecordData(redName = name, amount = amountText.toInt(), type = selectedIndex)
            // The callback runs before the dialog closes.
            click.invoke(data)
            dismiss()
        }
    }

    /**
     * Sets every round view and label back to the unselected colours and leaves selectedIndex
     * unchanged.
     */
    fun resetColors() {
        roundViews.forEach {
            it.setStrokeColor(Color.parseColor(CipherUtil2.decrypt("")))
            it.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
        textViews.forEach {
            it.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }
}
