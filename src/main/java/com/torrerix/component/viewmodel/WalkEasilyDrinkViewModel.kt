/*
 * Tracks the month being viewed and a map of day values saved as Gson JSON in MMKV. prevMonth and
 * nextMonth move currentDate by its current month's day count and copy it into selectedDate.
 * saveRecord reloads the whole map, sets one entry and writes it back under the key loadRecords
 * reads.
 */
package com.torrerix.component.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import unnamed.CipherUtil2
import unnamed.MmkvManager
import java.util.Calendar

class WalkEasilyDrinkViewModel : ViewModel() {

    val startDate: MutableLiveData<Long> = MutableLiveData(CalendarUtil.startOfDay(System.currentTimeMillis()))
    val currentDate: MutableLiveData<Long> = MutableLiveData(
        CalendarUtil.startOfDay(System.currentTimeMillis())
    )  // 当前查看的月份
    var selectedDate: Long = CalendarUtil.startOfDay(System.currentTimeMillis())//读取当前打卡月那天的状态，默认啊为当前时间，可设置历史时间

    fun prevMonth() {
        val calendar = Calendar.getInstance()
        // The Calendar only yields the year and month for the day count; a null value falls back
        // to today's start.
        calendar.timeInMillis = currentDate.value ?: CalendarUtil.startOfDay(System.currentTimeMillis())
        val currentMonthDays = getDaysInMonth(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1
        )
        // Subtracts the current month's length: from 15 April (30 days) this lands on 16 March.
        currentDate.value = currentDate.value?.minus((currentMonthDays * 24 * 60 * 60 * 1000L))
        selectedDate = currentDate.value ?: CalendarUtil.startOfDay(System.currentTimeMillis())
        currentDate.postValue(selectedDate)
    }

    /**
     * Month is 1-based; values outside 1 to 12 give 0, and 2000 gives 29 while 1900 gives 28.
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
            else -> 0
        }
    }

    fun nextMonth() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentDate.value ?: CalendarUtil.startOfDay(System.currentTimeMillis())
        val currentMonthDays = getDaysInMonth(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1
        )
        // Adds the current month's length: from 1 January, 31 days forward lands on 1 February.
        currentDate.value = currentDate.value?.plus((currentMonthDays * 24 * 60 * 60 * 1000L))
        selectedDate = currentDate.value ?: CalendarUtil.startOfDay(System.currentTimeMillis())
        currentDate.postValue(selectedDate)
    }

    /**
     * Blank or missing data yields an empty mutable map; otherwise Gson parses the JSON object
     * into Long keys and Int values.
     */
    fun loadRecords(context: Context): MutableMap<Long, Int> {
        val json: String =
            MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableMap<Long, Int>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableMapOf()
        }
    }

    /**
     * An existing value for the same date is overwritten.
     */
    fun saveRecord(haveDrink: Int, context: Context, date: Long) {
        val data = loadRecords(context)
        data[date] = haveDrink
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), json)
    }
}
