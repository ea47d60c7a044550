/*
 * Keeps the month-view position and the selected day of a calendar, and stores per-day task and
 * record maps as JSON strings in MMKV. Month moves read currentDateLiveData, shift it by the day
 * count of the month it falls in, copy the result into selectedTimeMillis and post it again. Tasks
 * and records each have a load and save pair that share one decrypted key. Their maps are keyed by
 * Long.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.data.OpenHappyCalendarRecordData
import com.torrerix.tool.data.OpenHappyTaskData
import java.util.Calendar
import unnamed.CipherUtil2
import unnamed.MmkvManager

/**
 * All three state values start from CalendarUtil.toDayMillis of the current time.
 */
class OpenHappyCalendarViewModel : ViewModel() {
    // 显示的开始时间
    val baseDateLiveData = MutableLiveData(CalendarUtil.toDayMillis(System.currentTimeMillis()))

    // 显示的时间日期所在年月
    val currentDateLiveData = MutableLiveData(CalendarUtil.toDayMillis(System.currentTimeMillis()))

    // 选择的时间
    var selectedTimeMillis = CalendarUtil.toDayMillis(System.currentTimeMillis())

    /**
     * 下一个月
     */
    fun moveToNextMonth() {
        // If currentDateLiveData holds null, it falls back to the same today value used at
        // construction.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = currentDateLiveData.value ?: CalendarUtil.toDayMillis(System.currentTimeMillis())
        }
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so adding 1 gives the 1 to 12 range that getDaysInMonth
        // expects.
        val month = calendar.get(Calendar.MONTH) + 1
        val daysInMonth = getDaysInMonth(year, month)
        // Adds the length of the month the date is in, counted in 24-hour days; for example, from
        // 15 January it adds 31 days and lands on 15 February.
        currentDateLiveData.value =
            currentDateLiveData.value?.plus((daysInMonth * 86400000L))
        selectedTimeMillis = currentDateLiveData.value ?: CalendarUtil.toDayMillis(System.currentTimeMillis())
        // postValue queues the same value for the main thread, after the synchronous set above.
        currentDateLiveData.postValue(selectedTimeMillis)
    }

    /**
     * 上一个月
     */
    fun moveToPreviousMonth() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = currentDateLiveData.value ?: CalendarUtil.toDayMillis(System.currentTimeMillis())
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        // Subtracts the length of the month the date is currently in, not the previous one; for
        // example, from 10 April it subtracts 30 days.
        val daysInMonth = getDaysInMonth(year, month)
        currentDateLiveData.value =
            currentDateLiveData.value?.minus((daysInMonth * 86400000L))
        selectedTimeMillis = currentDateLiveData.value ?: CalendarUtil.toDayMillis(System.currentTimeMillis())
        currentDateLiveData.postValue(selectedTimeMillis)
    }

    /**
     * 获取每个月的天数
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        // A month outside 1 to 12 returns 0, which makes a month move shift by nothing.
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            // Gregorian leap rule: 2024 and 2000 give 29 days, and 1900 gives 28.
            2 -> if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 29 else 28
            else -> 0
        }
    }


    // 读取本地缓存的任务数据
    fun loadTasks(context: Context): Map<Long, MutableList<OpenHappyTaskData>> {
        val mmkv = MmkvManager.getInstance4(context)
        val cacheJsonStr = mmkv.getString(CipherUtil2.decrypt("Di50B"), "")
        return if (!cacheJsonStr.isNullOrBlank()) {
            // The Long key type in the TypeToken lets Gson turn JSON's string keys back into Long
            // values.
            Gson().fromJson(
                cacheJsonStr,
                object : TypeToken<MutableMap<Long, MutableList<OpenHappyTaskData>>>() {}.type
            )
        } else {
            // A missing or blank stored value gives an empty map.
            mutableMapOf()
        }
    }

    // 读取本地缓存的记录数据
    fun loadRecords(context: Context): Map<Long, MutableList<OpenHappyCalendarRecordData>> {
        val mmkv = MmkvManager.getInstance4(context)
        val cacheJsonStr = mmkv.getString(CipherUtil2.decrypt("vzhTT"), "")
        return if (!cacheJsonStr.isNullOrBlank()) {
            Gson().fromJson(
                cacheJsonStr,
                object : TypeToken<MutableMap<Long, MutableList<OpenHappyCalendarRecordData>>>() {}.type
            )
        } else {
            mutableMapOf()
        }
    }

    fun saveTasks(
        context: Context,
        data: Map<Long, MutableList<OpenHappyTaskData>>
    ) {
        // Replaces the whole task map under the key loadTasks reads.
        MmkvManager.getInstance4(context).putString(CipherUtil2.decrypt("Di50B"), Gson().toJson(data))
    }

    fun saveRecords(
        context: Context,
        data: Map<Long, MutableList<OpenHappyCalendarRecordData>>
    ) {
        // Replaces the whole record map under the key loadRecords reads.
        MmkvManager.getInstance4(context).putString(CipherUtil2.decrypt("vzhTT"), Gson().toJson(data))
    }

}
