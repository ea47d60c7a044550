/*
 * Keeps learning-plan state in the store returned by MmkvManager: a running total, a daily count
 * with the start-of-day time it was last written, the highest daily count, a per-day flag, and a
 * JSON list of LearnPlanData. recordPlan ties these together. It reads the count through
 * getDailyCount, which gives 0 once the stored day is more than a day behind. It then writes the
 * new count, the flag and today's time. Per-day keys append the day value to a decrypted prefix.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.LearnPlanData

import unnamed.CipherUtil2
import unnamed.MmkvManager

class LeanPlanViewmodel : ViewModel() {
    /**
     * Only held in memory; nothing in this class reads or writes it.
     */
    var dates: List<CalenderData.Date> = ArrayList()

    fun isPlannedToday(context: Context): Boolean {
        val today = CalendarUtil.getStartOfDay(System.currentTimeMillis())
        // A day that was never recorded reads as false.
        return MmkvManager.getMmkv(context).getBoolean(CipherUtil2.decrypt("") + today, false)
    }

    fun incrementCount(context: Context) {
        var count = getTotalCount(context)
        // A missing total reads as 0, so the first call stores 1.
        MmkvManager.getMmkv(context).putInt(CipherUtil2.decrypt(""), count + 1)
    }

    fun getTotalCount(context: Context): Int {
        return MmkvManager.getMmkv(context).getInt(CipherUtil2.decrypt(""), 0)
    }

    // The stored count only holds while the last record is at most one day old
    fun getDailyCount(context: Context) : Int {
        val last = MmkvManager.getMmkv(context).getLong(CipherUtil2.decrypt(""), 0L)
        // Example: a count stored at the start of day D is still returned on D+1, since the gap is
        // exactly 86,400,000 ms and not greater. On D+2 the gap is 172,800,000 ms, so the result
        // is 0.
        if (last == 0L
            || CalendarUtil.getStartOfDay(System.currentTimeMillis()) - last > 24 * 60 * 60 * 1000) return 0
        return MmkvManager.getMmkv(context).getInt(CipherUtil2.decrypt(""), 0)
    }

    fun getDailyLimit(context: Context): Int {
        return MmkvManager.getMmkv(context).getInt(CipherUtil2.decrypt(""), 0)
    }

    fun saveLearnPlans(context: Context, learnPlanList: List<LearnPlanData>) {
        val json = Gson().toJson(learnPlanList)
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""), json)
    }

    fun getLearnPlans(context: Context): List<LearnPlanData> {
        val json = MmkvManager.getMmkv(context).getString(CipherUtil2.decrypt(""), "")
        return if (json != null && json.isNotBlank()) {
            // The anonymous TypeToken keeps the element type, so Gson builds LearnPlanData
            // objects.
            val type = object : TypeToken<List<LearnPlanData>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    fun recordPlan(context: Context, isPlan: Boolean) {
        val today = CalendarUtil.getStartOfDay(System.currentTimeMillis())
        // A stale day gives 0 here, so each new day starts at 1.
        val count = getDailyCount(context)
        val limit = getDailyLimit(context)
        val newCount = count + 1
        // Keep the highest count reached so far
        if(newCount > limit) {
            MmkvManager.getMmkv(context).putInt(CipherUtil2.decrypt(""), newCount)
        }
        MmkvManager.getMmkv(context).putInt(CipherUtil2.decrypt(""), newCount)
        MmkvManager.getMmkv(context).putBoolean(CipherUtil2.decrypt("") + today, isPlan)
        // This time is what lets the next getDailyCount accept the count just stored.
        MmkvManager.getMmkv(context).putLong(CipherUtil2.decrypt(""), today)
    }
}
