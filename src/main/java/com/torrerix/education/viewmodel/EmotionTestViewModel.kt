/*
 * Keeps a calendar position for an emotion screen and stores one emotion code per day.
 * selectedDate is the LiveData that observers watch, and selectedDateMillis mirrors it as a plain
 * Long; both start at the start of today, and the month methods update them together. saveEmotion
 * reads the whole map through loadEmotionMap, adds or replaces today's entry, and writes the whole
 * map back as JSON to MMKV.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import unnamed.CipherUtil2
import unnamed.MmkvManager
import java.util.Calendar

class EmotionTestViewModel : ViewModel() {

    val selectedDate = MutableLiveData(CalendarUtil.getStartOfDay(System.currentTimeMillis()))

    var selectedDateMillis: Long = CalendarUtil.getStartOfDay(System.currentTimeMillis())
    fun goToPreviousMonth() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = selectedDate.value ?: CalendarUtil.getStartOfDay(System.currentTimeMillis())
        }

        // The step is the length of the month the current date is in, not the month being moved
        // into; Calendar.MONTH is zero-based, hence the + 1. For example, from 15 March in a
        // non-leap year, 31 days are subtracted, which lands on 12 February.
        val days = getDaysInMonth(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1
        )

        // If selectedDate holds null, minus yields null, and the next line falls back to the start
        // of today.
        selectedDate.value = selectedDate.value?.minus(days * 24 * 60 * 60 * 1000L)

        selectedDateMillis = selectedDate.value ?: CalendarUtil.getStartOfDay(System.currentTimeMillis())
        // postValue queues a second update with the same value on the main thread, after the
        // setValue call above has already run.
        selectedDate.postValue(selectedDateMillis)
    }

    fun goToNextMonth() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = selectedDate.value ?: CalendarUtil.getStartOfDay(System.currentTimeMillis())
        }

        // Moving forward also uses the current month's length: from 31 January in a non-leap year,
        // adding 31 days lands on 3 March.
        val days = getDaysInMonth(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1
        )

        selectedDate.value = selectedDate.value?.plus(days * 24 * 60 * 60 * 1000L)

        selectedDateMillis = selectedDate.value ?: CalendarUtil.getStartOfDay(System.currentTimeMillis())
        selectedDate.postValue(selectedDateMillis)
    }

    fun saveEmotion(context: Context,code:Int) {
        val map = loadEmotionMap(context)
        // The key is always the start of the current day, not selectedDate, so saving twice on one
        // day replaces the earlier code.
        map[CalendarUtil.getStartOfDay(System.currentTimeMillis())] = code
        val json = Gson().toJson(map)
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), json)
    }

    fun loadEmotionMap(context: Context): MutableMap<Long, Int> {
        // A missing or blank value gives an empty mutable map; Gson writes the Long keys as JSON
        // object names and parses them back through the TypeToken.
        val json = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableMap<Long, Int>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableMapOf()
        }
    }

    fun getDaysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> {
                // Uses the Gregorian leap rule: 2024 gives 29, 1900 gives 28 and 2000 gives 29. A
                // month outside 1 to 12 gives 0.
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) 29 else 28
            }
            else -> 0
        }
    }

}
