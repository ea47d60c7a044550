/*
 * Shows a form for a happiness calendar entry with a date, a name and an extra note, tinted with
 * the caller's color. In edit mode the user picks a date and types the fields, and the confirm
 * button packs them into HappinessCalendarData for the confirm callback. Otherwise the fields are
 * locked and only a close button shows. The selectedDate field is shared by the date picker, the
 * prefill from data and the confirm check. Cancel and close both run the cancel callback before
 * dismissing.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.data.HappinessCalendarData
import com.torrerix.tool.databinding.ToolDialogHappinessCalendarBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Calendar
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.TimeUtils2
import unnamed.ToastHelper2

class HappinessCalendarDialog(
    context: Context,
    private val isEdit: Boolean,
    private val color: String,
    private val data: HappinessCalendarData? = null,
    private val cancel: () -> Unit,
    private val confirm: (HappinessCalendarData) -> Unit,
) : BaseDialog<ToolDialogHappinessCalendarBinding>(context) {

    override fun createBinding() = ToolDialogHappinessCalendarBinding.inflate(LayoutInflater.from(context))

    /**
     * Epoch millis of the chosen day, where 0L means no day is chosen yet and the confirm check
     * rejects it. It is set by an accepted pick or by the prefill from data.
     */
    var selectedDate = 0L

    override fun setupViews() {
        // The listeners read selectedDate only when clicked, so they see the value that
        // bindContent prefills after them.
        initViewInternal()
        bindContent()
    }

    private fun initViewInternal() {
        if (isEdit) {
            binding.cancel.visibility = View.VISIBLE
            binding.certain.visibility = View.VISIBLE
            binding.close.visibility = View.GONE
            binding.title.text = CipherUtil2.decode("")
        } else {
            // In view-only mode the inputs are disabled and unfocusable, so the prefilled content
            // can't change. A disabled date view also receives no clicks, so the picker can't
            // open.
            binding.other.isEnabled = false
            binding.name.isEnabled= false
            binding.other.isFocusable = false
            binding.name.isFocusable = false
            binding.date.isEnabled = false
            binding.cancel.visibility = View.GONE
            binding.certain.visibility = View.GONE
            binding.close.visibility = View.VISIBLE
            binding.title.text = CipherUtil2.decode("")
        }
        // Cancel and close behave the same way: they notify the caller, then dismiss, and the
        // tracking call comes last.
        binding.cancel.setOnClickListener { view ->
            cancel.invoke()
            this.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.close.setOnClickListener { view ->
            cancel.invoke()
            this.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.date.setOnClickListener { view ->
            com.torrerix.component.dialog.DatePickerDialog(context) { date ->
                val dateString =  "${date.year}" + "" + "${date.monthOfYear + 1}" + "" +"${date.dayOfMonth}" + ""
                val pickedDate = TimeUtils2.parseDateToMillis(dateString)

                // Only today or a later day can be picked
                val dateCal = CalendarUtil.getDayValue(pickedDate)
                val nowCal = CalendarUtil.getDayValue(System.currentTimeMillis())
                // A day equal to the current day passes because the test is >=. A rejected pick
                // keeps the earlier selectedDate and label.
                if (dateCal >= nowCal) {
                    selectedDate = pickedDate
                    binding.date.text = "${date.monthOfYear + 1}.${date.dayOfMonth}"
                } else {
                    ToastHelper2.showToast(context, CipherUtil2.decode(""), 1000L)
                }
            }.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.certain.setOnClickListener { view ->
            val name = binding.name.text.toString()
            // The date is checked before the name. Each failed check still reports the click
            // before it returns, so every tap is tracked once.
            if (selectedDate == 0L) {
                ToastHelper2.showToast(context, CipherUtil2.decode(""), 1000L)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            // isBlank rejects a name made only of whitespace, but the name is passed on untrimmed.
            // The note field may be empty.
            if (name.isBlank()) {
                ToastHelper2.showToast(context, CipherUtil2.decode(""), 1000L)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            confirm.invoke(HappinessCalendarData(
                selectedDate,
                name,
                binding.other.text.toString()
            ))
            this.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun bindContent() {
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.dateIv)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.nameIv)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.otherIv)
        // Color.parseColor throws IllegalArgumentException on a string it can't parse, so color
        // must be a valid color string such as "#FF8800". It is parsed again for each use here.
        binding.dateIv.setColorFilter(Color.parseColor(color));
        binding.nameIv.setColorFilter(Color.parseColor(color));
        binding.otherIv.setColorFilter(Color.parseColor(color));
        binding.certain.setBackgroundColor(Color.parseColor(color))
        binding.otherTv.setTextColor(Color.parseColor(color))
        binding.nameTv.setTextColor(Color.parseColor(color))
        binding.dateTv.setTextColor(Color.parseColor(color))

        // The prefill lets an edit be confirmed without picking the date again, because
        // selectedDate is no longer 0L.
        data?.let {
            selectedDate = data.date
            val date = Calendar.getInstance().also {
                it.timeInMillis = selectedDate
            }
            // Calendar.MONTH is zero-based, so a date of March 15 yields 2 for the month and is
            // shown as "3.15".
            binding.date.text = "${date.get(Calendar.MONTH) + 1}.${date.get(Calendar.DAY_OF_MONTH)}"
            binding.name.setText(data.name)
            binding.other.setText(data.other)
        }
    }
}
