/*
 * Stores daily counters and flags, and two lasting saved flags, in the MMKV instance returned by
 * getInstance4. The daily keys append CalendarUtil.getDayStartTime(now) to a prefix. Each new day
 * therefore reads a key that has not been written yet and gets 0 or false, while entries from
 * earlier days stay stored. The saved flags use fixed keys and keep their value across days.
 */
package com.torrerix.page_step.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.component.util.CalendarUtil
import unnamed.CipherUtil2
import unnamed.MmkvManager

class EveryDayWorkViewModel() : ViewModel() {
    private val dailyCountKey = CipherUtil2.decrypt("")
    private val todayDoneKey = CipherUtil2.decrypt("")
    private val workSaveKey = CipherUtil2.decrypt("")
    private val everyDayWorkSaveKey = CipherUtil2.decrypt("")

    fun getDailyCount(context: Context) =
        MmkvManager.getInstance4(context).getInt(dailyCountKey + CalendarUtil.getDayStartTime(System.currentTimeMillis()), 0)

    /**
     * Reads and then writes under today's key. For example, a stored 2 becomes 3, and the first
     * call of a day writes 1.
     */
    fun incrementDailyCount(context: Context) {
        val count = getDailyCount(context) + 1
        MmkvManager.getInstance4(context).putInt(dailyCountKey + CalendarUtil.getDayStartTime(System.currentTimeMillis()), count)
    }

    fun markTodayDone(context: Context) {
        MmkvManager.getInstance4(context).putBoolean(todayDoneKey + CalendarUtil.getDayStartTime(System.currentTimeMillis()), true)
    }

    /**
     * Returns false on any day on which markTodayDone has not been called.
     */
    fun isTodayDone(context: Context) =
        MmkvManager.getInstance4(context).getBoolean(todayDoneKey + CalendarUtil.getDayStartTime(System.currentTimeMillis()), false)

    /**
     * The key does not depend on the day, so the value lasts until it is set again.
     */
    fun setWorkSaved(context: Context, isSave: Boolean) {
        MmkvManager.getInstance4(context).putBoolean(workSaveKey + CipherUtil2.decrypt(""), isSave)
    }

    fun setEveryDayWorkSaved(context: Context, isSave: Boolean) {
        MmkvManager.getInstance4(context).putBoolean(everyDayWorkSaveKey + CipherUtil2.decrypt(""), isSave)
    }

    fun isWorkSaved(context: Context) = MmkvManager.getInstance4(context).getBoolean(workSaveKey + CipherUtil2.decrypt(""), false)

    fun isEveryDayWorkSaved(context: Context) = MmkvManager.getInstance4(context).getBoolean(everyDayWorkSaveKey + CipherUtil2.decrypt(""), false)
}
