/*
 * Implements a daily check-in counter. Tapping the sign button shows a toast if the user already
 * signed today. Otherwise it increments a stored day count, stamps today's day start, refreshes
 * the label and opens AccruedSignDialog. The count and the last sign time persist in MMKV under
 * keys formed from signKey plus a suffix. The label and button use the theme color from data,
 * which setDataJson fills, so it must run before initView.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.databinding.EducationViewAccruedSignBinding
import com.torrerix.education.dialog.AccruedSignDialog
import unnamed.CipherUtil
import unnamed.MmkvManager
import unnamed.ToastHelper2

class AccruedSignView(context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {

    val binding: EducationViewAccruedSignBinding = EducationViewAccruedSignBinding.inflate(LayoutInflater.from(context))
    private val signKey = CipherUtil.decrypt("")

    /**
     * Keeps the default BaseJsonViewData until setDataJson receives non-blank JSON.
     */
    private var data = BaseJsonViewData()

    init {
        addView(binding.root)
    }

    constructor(context: Context) : this(context, null)

    override fun initView() {
        binding.sign.setOnClickListener {
            if (isSignedToday()) {
                ToastHelper2.showToast(context, CipherUtil.decrypt(""), 1000L)
            } else {
                // Saving comes before updateSignText so the label shows the new count.
                saveSignRecord()
                updateSignText()
                AccruedSignDialog(context).apply {
                    show()
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                }
            }
        }
        updateSignText()
        // Color.parseColor throws IllegalArgumentException unless themeColor is a valid color
        // string such as #RRGGBB.
        binding.sign.setBackgroundColor(Color.parseColor(data.themeColor))
    }

    private fun updateSignText() {
        // Builds plain text around the day count, and only the count is drawn in the theme color.
        val span = SpannableStringBuilder()
        span.append(CipherUtil.decrypt(""))
        val colorSpan = SpannableStringBuilder(getSignDay().toString())
        colorSpan.setSpan(ForegroundColorSpan(Color.parseColor(data.themeColor)), 0, colorSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.append(colorSpan)
        span.append(CipherUtil.decrypt(""))
        binding.tv.text = span
    }

    private fun isSignedToday(): Boolean {
        // saveSignRecord stores exactly getDayStart of the sign moment, so any later tap on the
        // same calendar day compares equal. With nothing stored the value is 0L and the check is
        // false.
        return getSignTime() == CalendarUtil.getDayStart(System.currentTimeMillis())
    }

    private fun saveSignRecord() {
        // Adds one to the stored count, for example 3 becomes 4, and a first sign with nothing
        // stored gives 1. A skipped day does not reset the count.
        val day = getSignDay() + 1
        MmkvManager.getInstance4(context).putInt(signKey + CipherUtil.decrypt(""), day)
        MmkvManager.getInstance4(context).putLong(signKey + CipherUtil.decrypt(""), CalendarUtil.getDayStart(System.currentTimeMillis()))
    }


    /**
     * Returns 0 when nothing is stored yet.
     */
    private fun getSignDay() = MmkvManager.getInstance4(context).getInt(signKey + CipherUtil.decrypt(""), 0)

    private fun getSignTime() = MmkvManager.getInstance4(context).getLong(signKey + CipherUtil.decrypt(""), 0L)


    override fun setDataJson(dataJson: String) {
        // Blank JSON leaves the current data, and its theme color, unchanged.
        if (!dataJson.isBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onRelease() {
    }
}
