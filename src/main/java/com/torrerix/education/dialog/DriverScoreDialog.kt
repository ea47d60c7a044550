/*
 * Shows a form for recording a score for the given sub: the user picks a date no later than today
 * and types a score, and the add button checks sub, date and score before passing a
 * DriverScoreData to onCertain and closing. initView wires the click listeners first, then tints
 * the buttons with the theme color from data and fills in the sub field. The chosen date sits in a
 * local variable shared by the date-picker callback and the add handler. Close and cancel both
 * call onCancel before dismissing.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.DriverScoreData
import com.torrerix.education.databinding.EducationDialogDriverScoreBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2
import unnamed.ToastHelper2

class DriverScoreDialog(
    context: Context,
    private val sub: String,
    private val data: BaseJsonViewData,
    private val onCertain: (DriverScoreData) -> Unit,
    private val onCancel: () -> Unit
) : BaseDialog<EducationDialogDriverScoreBinding>(context) {

    private val imageUrl = StringDecoder.decrypt("")

    override fun createBinding() = EducationDialogDriverScoreBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        bindClicks()
        applyTheme()
    }

    private fun bindClicks() {
        // Stays 0 until an accepted date is picked; the add handler treats 0 as "no date chosen".
        var time = 0L

        binding.close.setOnClickListener {
            onCancel()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            onCancel()
            dismiss()
        }

        binding.timeEt.setOnClickListener {
            DatePickerDialog(context) { info ->
                var item = "${info.year}${(info.monthOfYear + 1).toString().padStart(2, '0')}${info.dayOfMonth.toString().padStart(2, '0')}"
                time = TimeUtils2.parseDateToMillis(item)
                // dates after today are rejected
                if (time > CalendarUtil.normalizeDate(System.currentTimeMillis())){
                    ToastHelper2.showToast(context, StringDecoder.decrypt(""), 1000)
                    // Clearing to 0 makes add refuse submission until a date up to today is
                    // picked.
                    time = 0
                } else {
                    binding.timeEt.setText(item)
                }
            }.show()
        }

        binding.add.setOnClickListener {
            val scoreString = binding.scoreEt.text.toString().trim()
            if (sub.isBlank()){
                ToastHelper2.showToast(context, StringDecoder.decrypt(""), 1000)
                return@setOnClickListener
            }
            if (time == 0L){
                ToastHelper2.showToast(context, StringDecoder.decrypt(""), 1000)
                return@setOnClickListener
            }
            if (scoreString.isBlank()){
                ToastHelper2.showToast(context, StringDecoder.decrypt(""), 1000)
                return@setOnClickListener
            }

            // Non-numeric text maps to -1, which fails the 0..100 check below; "85" passes, while
            // "101" and "abc" show the error toast.
            val score = scoreString.toIntOrNull() ?: -1
            if (score <= 100 && score >= 0){
                // The date is normalized again here, so the stored value matches the form compared
                // against today above.
                onCertain(DriverScoreData(sub, CalendarUtil.normalizeDate(time), score))
                dismiss()
            } else {
                ToastHelper2.showToast(context, StringDecoder.decrypt(""), 1000)
            }

        }

    }

    private fun applyTheme() {
        ImageLoader2.with(context.applicationContext)
            .load(imageUrl)
            .into(binding.close)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
        // string.
        val color = Color.parseColor(data.themeColor)
        binding.cancelBg.setStrokeColor(color)
        binding.cancel.setTextColor(color)
        binding.add.setBackgroundColor(color)
        binding.subEt.setText(sub)
    }

}
