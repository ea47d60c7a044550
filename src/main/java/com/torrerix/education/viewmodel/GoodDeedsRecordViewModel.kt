/*
 * Backs a record screen with a selected date and stored lists. selectedDateMillis is observable,
 * while currentDateMillis is a plain copy that previousMonth and nextMonth keep equal to it and
 * that can also be set directly. Both start at CalendarUtil.normalizeDate of the current time.
 * Deed names and HobbyCheckData lists are kept as JSON strings in MMKV, read with a fallback to an
 * empty list and written back whole.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.HobbyCheckData
import unnamed.CipherUtil2
import unnamed.MmkvManager
import java.util.Calendar

class GoodDeedsRecordViewModel : ViewModel() {

    private val selectedDateMillis = MutableLiveData(
        CalendarUtil.normalizeDate(System.currentTimeMillis())
    )
    private var currentDateMillis = CalendarUtil.normalizeDate(System.currentTimeMillis())

    fun getCurrentDateMillis() = currentDateMillis

    fun setCurrentDateMillis(millis: Long) {
        currentDateMillis = millis
    }

    /**
     * Returns the mutable holder itself, so callers can both observe and set the date.
     */
    fun getSelectedDateMillis(): MutableLiveData<Long> {
        return selectedDateMillis
    }

    /**
     * Steps back by the day count of the selected date's month rather than by calendar month: from
     * a date in March, 31 days of 86,400,000 ms each are subtracted.
     */
    fun previousMonth() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = selectedDateMillis.value ?: CalendarUtil.normalizeDate(System.currentTimeMillis())
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val currentMonthDays = daysInMonth(year, month).toLong()
        // If the value is null, the result is null and the next line falls back to today; the
        // multiplier is a Long, so the product is computed as a Long.
        selectedDateMillis.value = selectedDateMillis.value?.minus(24 * 60 * 60 * 1000 * currentMonthDays)
        currentDateMillis = selectedDateMillis.value ?: CalendarUtil.normalizeDate(System.currentTimeMillis())
        // The value was already set synchronously; postValue then queues the same millis for
        // observers again on the main thread.
        selectedDateMillis.postValue(currentDateMillis)
    }

    fun nextMonth() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = selectedDateMillis.value ?: CalendarUtil.normalizeDate(System.currentTimeMillis())
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val currentMonthDays = daysInMonth(year, month).toLong()
        // From a date in April, 30 × 86,400,000 = 2,592,000,000 ms is added.
        selectedDateMillis.value = selectedDateMillis.value?.plus(24 * 60 * 60 * 1000 * currentMonthDays)
        currentDateMillis = selectedDateMillis.value ?: CalendarUtil.normalizeDate(System.currentTimeMillis())
        selectedDateMillis.postValue(currentDateMillis)
    }
    fun loadDeedNames(context: Context): MutableList<String> {
        val json = MmkvManager.getInstance4(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""

        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<String>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    fun saveDeedNames(context: Context, list: MutableList<String>) {
        val json = Gson().toJson(list)  // List<String> 直接转 json
        MmkvManager.getInstance4(context)
            .putString(CipherUtil2.decrypt(""), json)
    }





    // --------------- 公共工具方法 ---------------
    // 获取某年某月天数
    fun daysInMonth(year: Int, month: Int): Int {
        // month is 1-based, and February follows the Gregorian leap rule: 2024 and 2000 give 29,
        // while 1900 gives 28. Values outside 1..12 give 0.
        return when (month) {
            2 -> if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) 29 else 28
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            else -> 0
        }
    }
    fun loadHobbyChecks(context: Context): MutableList<HobbyCheckData> {
        val json = MmkvManager.getInstance4(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""

        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<HobbyCheckData>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    fun saveHobbyChecks(context: Context, list: MutableList<HobbyCheckData>) {
        val json = Gson().toJson(list)
        MmkvManager.getInstance4(context)
            .putString(CipherUtil2.decrypt(""), json)
    }
}
