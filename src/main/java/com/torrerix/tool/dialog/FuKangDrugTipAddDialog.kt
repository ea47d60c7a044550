/*
 * Collects a date, time, drug name and amount for a medication reminder, checks them, and passes a
 * FuKangDrugTipData to the click callback. The date and time pickers write their results into the
 * text views. The confirm button then reads all four fields, and stops with a toast at the first
 * blank one. It also stops if a stored tip already has the same date and time. For today's date it
 * accepts only a time later than now.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.tool.data.FuKangDrugTipData
import com.torrerix.tool.databinding.ToolDialogFuKangDrugTipAddBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import unnamed.CipherUtil2
import unnamed.DateUtils2
import unnamed.RecordStore
import unnamed.ToastHelper2

class FuKangDrugTipAddDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val click: (FuKangDrugTipData) -> Unit
): BaseDialog<ToolDialogFuKangDrugTipAddBinding>(dialogContext) {

    /**
     * Read on each confirm click for the duplicate check; this dialog only loads from it.
     */
    private val drugTipStore = RecordStore()

    /**
     * Replaced by a fresh load on every confirm click, so it holds only the most recent list.
     */
    private var tips: List<FuKangDrugTipData> = mutableListOf()

    override fun inflateBinding(): ToolDialogFuKangDrugTipAddBinding {
        return ToolDialogFuKangDrugTipAddBinding.inflate(
            LayoutInflater.from(
                dialogContext
            )
        )
    }

    /**
     * Built on first use and reused; it parses the date and time joined by one space, in the
     * device's default locale and time zone.
     */
    private val dateTimeFormat by lazy {
        SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
    }

    // 判断指定时间是否为未来时间
    private fun isFutureTime(date: String, time: String): Boolean {
        return try {
            val fullDate = "$date $time" // 拼接日期和时间
            // A null parse result returns false here, just as a ParseException does below, so
            // unreadable input never counts as future.
            val selectedDateTime = dateTimeFormat.parse(fullDate) ?: return false

            val today = Calendar.getInstance()
            val selectedCalendar = Calendar.getInstance().apply {
                this.time = selectedDateTime
            }
            // The comparison is strict, so a time equal to the current instant is not future.
            selectedCalendar.after(today)

        } catch (e: ParseException) {
            e.printStackTrace()
            false // 处理异常情况
        }
    }

    override fun onViewInflate() {
        binding.yesText.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.dateText.setOnClickListener {
            DatePickerDialog(dialogContext) {
                // Adds one to monthOfYear, so a value of 0 is shown as 1月.
                binding.dateText.text =
                    "${it.year}年${it.monthOfYear + 1}月${it.dayOfMonth}日"
            }.show()
        }
        binding.timeText.setOnClickListener {
            FuKangDrugTipTimePicker(dialogContext, viewData) {
                binding.timeText.text = it
            }.show()
        }
        binding.yesText.setOnClickListener {
            val date = binding.dateText.text.toString().trim()
            val time = binding.timeText.text.toString().trim()
            val name = binding.nameEdit.text.toString().trim()
            val much = binding.muchEdit.text.toString().trim()
            // Checks run in the order date, time, name, amount, and only the first blank field
            // gets a toast.
            if (date.isBlank()) {
                ToastHelper2.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            if (time.isBlank()) {
                ToastHelper2.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            if (name.isBlank()) {
                ToastHelper2.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }

            if (much.isBlank()) {
                ToastHelper2.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }

            //判断是否已经添加过这个日期和时间
            tips = drugTipStore.loadDrugTips(dialogContext)
            for (tip in tips) {
                // Matches on date and time text alone; name and amount are ignored, so one slot
                // holds at most one tip.
                if (tip.date == date && tip.time == time) {
                    ToastHelper2.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                    return@setOnClickListener
                }
            }
            // Only a date equal to today's value goes through isFutureTime; any other date skips
            // the time check.
            if (date == DateUtils2.getTodayDigits()) {
                if (isFutureTime(date, time)){
                    val data = FuKangDrugTipData(date, time, name, much)
                    // The callback runs before dismiss, while the dialog is still showing.
                    click.invoke(data)
                    dismiss()
                } else { // 输入时间早于现在
                    ToastHelper2.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                }
            } else {
                val data = FuKangDrugTipData(date, time, name, much)
                click.invoke(data)
                dismiss()
            }
        }
    }
}
