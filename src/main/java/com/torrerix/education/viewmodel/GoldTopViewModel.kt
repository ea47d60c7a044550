/*
 * Stores GoldTopTimerData entries as a JSON list in MMKV. loadTimers parses the list, keeps only
 * timers whose end date is today or later, and orders them with GoldTopComparator. updateTimer and
 * addTimer both start from that filtered list and write it back, so every save also drops timers
 * that have already ended.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.GoldTopTimerData
import unnamed.CipherUtil2
import unnamed.MmkvManager
import java.util.Calendar

class GoldTopViewModel : ViewModel() {

    fun loadTimers(context: Context): MutableList<GoldTopTimerData> {
        val json = MmkvManager.getInstance4(context)
            .getString(CipherUtil2.decrypt(""), "") ?: ""

        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<GoldTopTimerData>>() {}.type
            val list: List<GoldTopTimerData> = Gson().fromJson(json, type)

            // 获取当天的开始时间戳（零点）
            val todayStart = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            list.asSequence().filter {
                // 比较结束时间日期是否大于等于当前日期（含当天）
                val endDate = Calendar.getInstance().apply {
                    set(it.endTime.year, it.endTime.monthOfYear, it.endTime.dayOfMonth)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                // Keeps a timer that ends today: both sides are midnight of the same day, so
                // before() is false.
                !endDate.before(todayStart)
            }.sortedWith(GoldTopComparator())
                .toMutableList()
        } else {
            mutableListOf()
        }
    }

    /**
     * position indexes the filtered, sorted list from loadTimers, not the stored one; an index out
     * of range makes removeAt throw.
     */
    fun updateTimer(context: Context, data: GoldTopTimerData, position: Int) {
        val list = loadTimers(context)
        list.removeAt(position)
        // The replaced entry is appended at the end; loadTimers sorts the list again with
        // GoldTopComparator on the next read.
        list.add(data)
        val json = Gson().toJson(list)
        MmkvManager.getInstance4(context)
            .putString(CipherUtil2.decrypt(""), json)
    }

    fun addTimer(context: Context, data: GoldTopTimerData) {
        val list = loadTimers(context)
        list.add(data)
        val json = Gson().toJson(list)
        MmkvManager.getInstance4(context)
            .putString(CipherUtil2.decrypt(""), json)
    }
}
