/*
 * A dialog for creating or editing a note with a name and a date, which hands the result to
 * callBack. When an existing note is passed in, its date and name prefill the fields. Tapping the
 * date field opens a picker that writes the chosen day back into the field as text. Saving checks
 * both fields, parses the date text and today's date with the same formatter, and reports whether
 * the picked day falls after today.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.tool.data.GoodDayNoteData
import com.torrerix.tool.data.GoodDayNoteViewData
import com.torrerix.tool.databinding.ToolDialogGoodDayNoteAddBinding
import com.page.travel.dialog.BaseDialog
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.CipherUtil
import unnamed.DateUtils
import unnamed.ToastHelper

class GoodDayNoteAddDialog(
    val dialogContext: Context,
    val viewData: GoodDayNoteViewData,
    val data: GoodDayNoteData? = null,
    val callBack: (GoodDayNoteData) -> Unit
) : BaseDialog<ToolDialogGoodDayNoteAddBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogGoodDayNoteAddBinding =
        ToolDialogGoodDayNoteAddBinding.inflate(LayoutInflater.from(dialogContext))

    override fun onViewInflate() {
        // Only edit mode fills the fields; a new note starts with empty inputs.
        if (data != null) {
            binding.date.setText(data.date)
            binding.name.setText(data.name)
            binding.title.setText(CipherUtil.decrypt(""))
        }
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.date.setOnClickListener {
            DatePickerDialog(dialogContext) { pickerData ->
                val month = pickerData.monthOfYear + 1
                binding.date.setText("${pickerData.year}年${month}月${pickerData.dayOfMonth}日")
            }.show()
        }
        binding.save.setOnClickListener {
            // 保存的时候，首先获取信息
            val name = binding.name.text.toString().trim()
            val date = binding.date.text.toString().trim()

            // Each failed check shows a toast and returns early, so the dialog stays open and
            // callBack is not called.
            if (name.isBlank()) {
                ToastHelper.showToast(dialogContext, CipherUtil.decrypt(""), 600L)
                return@setOnClickListener
            }

            if (date.isBlank()) {
                ToastHelper.showToast(dialogContext, CipherUtil.decrypt(""), 600L)
                return@setOnClickListener
            }
            // The picked text and today's value go through this one formatter, so they are
            // compared under the same pattern.
            val simpleDateFormat = SimpleDateFormat(CipherUtil.decrypt(""), Locale.CHINA)
            val parsePick = simpleDateFormat.parse(date)

            if (parsePick == null) {
                ToastHelper.showToast(dialogContext, CipherUtil.decrypt(""), 600L)
                return@setOnClickListener
            }

            val parseToDay =
                simpleDateFormat.parse(DateUtils.getTodayDigits())
            if (parseToDay == null) {
                ToastHelper.showToast(dialogContext, CipherUtil.decrypt(""), 600L)
                return@setOnClickListener
            }

            // The comparison is strict: picking today gives false, and only a later day gives
            // true.
            val after = parsePick.after(parseToDay)
            val newData = GoodDayNoteData(name, date, true, after)
            // callBack runs before dismiss, and only on this path, after every check has passed.
            callBack(newData)
            dismiss()
        }
    }
}
