/*
 * Keeps the calendar day picked on the check-in diary screen and stores diary entries and check-in
 * dates in MMKV. The selected day lives both in observable LiveData and in a plain field, and the
 * month-move methods update both. Each save turns a collection into JSON with Gson and writes it
 * as one string. Each load reads that string back and parses it, or returns an empty collection if
 * nothing is stored.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.CheckInDate
import com.torrerix.education.data.CheckInDiary
import unnamed.CipherUtil2
import unnamed.MmkvManager
import java.util.Calendar

class CheckInDiaryViewModel : ViewModel() {

    // 当前选中的日期，默认是当前日期
    val selectedDateLiveData = MutableLiveData(CalendarUtil.getDayTimestamp(System.currentTimeMillis()))
    /**
     * Mirrors selectedDateLiveData; both month-move methods rewrite it after every change so
     * readers of the field see the same day.
     */
    var selectedDate = CalendarUtil.getDayTimestamp(System.currentTimeMillis())

    fun moveToPreviousMonth() {
        val calendar = Calendar.getInstance().apply {
            // Falls back to today's day timestamp when the LiveData holds no value.
            timeInMillis = selectedDateLiveData.value ?: CalendarUtil.getDayTimestamp(System.currentTimeMillis())
        }
        // Calendar.MONTH is zero-based, so +1 gives the 1..12 month that getDaysInMonth expects;
        // the step is the length of the month holding the selected day, e.g. a day in April moves
        // back 30 days.
        val daysToSubtract = getDaysInMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        // If the LiveData is null, ?. yields null, and the next line replaces it with today's day
        // timestamp.
        selectedDateLiveData.value = selectedDateLiveData.value?.minus(daysToSubtract * 24 * 60 * 60 * 1000L)
        selectedDate = selectedDateLiveData.value ?: CalendarUtil.getDayTimestamp(System.currentTimeMillis())
        // Queues the same value to be delivered again from the main thread.
        selectedDateLiveData.postValue(selectedDate)
    }

    fun moveToNextMonth() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = selectedDateLiveData.value ?: CalendarUtil.getDayTimestamp(System.currentTimeMillis())
        }
        // A day in February 2024 moves forward 29 days, e.g. February 10 becomes March 10.
        val daysToAdd = getDaysInMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        selectedDateLiveData.value = selectedDateLiveData.value?.plus(daysToAdd * 24 * 60 * 60 * 1000L)
        selectedDate = selectedDateLiveData.value ?: CalendarUtil.getDayTimestamp(System.currentTimeMillis())
        selectedDateLiveData.postValue(selectedDate)
    }


    fun saveDiaries(
        context: Context,
        diaryList: List<CheckInDiary>
    ) {
        // The whole list becomes one JSON array string, replacing whatever was stored before.
        val json = Gson().toJson(diaryList)
        MmkvManager.getMmkv(context)
            .putString(CipherUtil2.decrypt(""), json)
    }

    /**
     * Expects a 1-based month; February gives 29 in 2024 and 2000 and 28 in 1900, and any month
     * outside 1..12 gives 0, which would make a month move leave the day unchanged.
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
            else -> 0
        }
    }

    fun saveDiaryEntries(context: Context, entries: List<CheckInDiary>) {
        val json = Gson().toJson(entries)
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""), json)
    }


    fun loadCheckInDates(context: Context): MutableMap<Long, CheckInDate> {
        val json = MmkvManager.getMmkv(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""
        // A missing or blank string returns a new empty map instead of being parsed.
        return if (json.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson
            // builds Long keys and CheckInDate values.
            val type = object : TypeToken<MutableMap<Long, CheckInDate>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableMapOf()
        }
    }

    fun loadDiaries(context: Context): MutableList<CheckInDiary> {
        val json = MmkvManager.getMmkv(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""
        // Same blank-string rule as loadCheckInDates, giving an empty list.
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<CheckInDiary>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    fun loadDiaryList(context: Context): MutableList<CheckInDiary> {
        val json = MmkvManager.getMmkv(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<CheckInDiary>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    /**
     * The map becomes a JSON object string that overwrites the earlier stored value.
     */
    fun saveCheckInDates(context: Context, checkInDates: MutableMap<Long, CheckInDate>) {
        val json = Gson().toJson(checkInDates)
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""), json)
    }
}
