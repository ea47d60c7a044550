/*
 * Keeps per-day counters and flags for the idiom guessing page, plus a streak that cycles through
 * 0 to 7, all in MMKV storage from MmkvManager.getInstance4. Per-day entries use prefKey, an
 * underscore and CalendarUtil.startOfDay of the current time, so each calendar day gets its own
 * key and a new day reads 0 or false. getStreakDays reads the streak and resets it on a gap, and
 * advanceDay moves it forward. Both clear EveryDayWorkViewModel's saved flags when the streak
 * resets.
 */
package com.torrerix.page_step.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.component.util.CalendarUtil
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class IdiomGuessViewmodel : ViewModel() {
    /**
     * Decoded once per ViewModel instance; every key this class uses starts with it.
     */
    private val prefKey = StringDecoder.decrypt("3O7VsnyiGPClNN444DAZjWO4HjC8BBghrsUyehODKwGU=")

    /**
     * Reads, adds one and writes back today's counter; a missing entry counts as 0, so the first
     * call of a day stores 1.
     */
    fun incrementTodayCountValue(context: Context) {
        val count = getTodayCountValue(context)
        saveTodayCountValue(context, count + 1)
    }

    fun setTodayGuessed(context: Context, isGuess: Boolean) {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        MmkvManager.getInstance4(context).putBoolean("$prefKey${"_"}${today}${StringDecoder.decrypt("")}", isGuess)
    }
    /**
     * 保存连续天数
     */
    fun saveDayCount(context: Context,day: Int) {
        MmkvManager.getInstance4(context).putInt(prefKey+StringDecoder.decrypt("F8YgNUqPaV8AuD10ZGyLIQ=="),day)
    }


    fun getTodayCount(context: Context): Int {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        return MmkvManager.getInstance4(context).getInt("${prefKey}${"_"}${today}${StringDecoder.decrypt("")}", 0)
    }
    fun setTodayDifferent(context: Context, isDifferent: Boolean){
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        MmkvManager.getInstance4(context).putBoolean("${prefKey}${"_"}${today}${StringDecoder.decrypt("")}", isDifferent)
    }
    /**
     * 连续天数+1 并保存，超过 7 天时重置为 0
     */
    fun advanceDay(context: Context) {
        // Reads through getStreakDays, so the gap check and its reset run before the increment.
        val current = getStreakDays(context)
        var newDay = current + 1
        // Wraps after seven: a streak of 7 becomes 8, so 0 is stored and the daily-work flags are
        // cleared. A stored 0 with today's date recorded reads back as 7, so another advance that
        // day wraps to 0 again.
        if (newDay > 7) {
            EveryDayWorkViewModel().apply {
                setWorkSaved(context, false)
                setEveryDayWorkSaved(context, false)
            }
            newDay = 0
        }
        saveDayCount(context, newDay)
    }
   fun saveTodayCount(context: Context,time: Int){
       val today = CalendarUtil.startOfDay(System.currentTimeMillis())
       MmkvManager.getInstance4(context).putInt("${prefKey}${"_"}${today}${StringDecoder.decrypt("")}", time)
   }
    /**
     * 保存今天的日期
     */
    fun recordLastDate(context: Context) {
        // Stores the start-of-day millis rather than the current time, so getStreakDays can
        // compare it with today's start by equality.
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        MmkvManager.getInstance4(context).putLong(prefKey+StringDecoder.decrypt("F8YgNUqPaV8AuD10ZGyLIQ=="), today)
    }

    fun getTodayCountValue(context: Context): Int {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        return MmkvManager.getInstance4(context).getInt("${prefKey}${"_"}${today}${StringDecoder.decrypt("")}", 0)
    }

    fun isTodayGuessed(context: Context): Boolean {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        return MmkvManager.getInstance4(context).getBoolean("$prefKey${"_"}${today}${StringDecoder.decrypt("")}", false)
    }
    fun incrementTodayCount(context: Context){
        val count = getTodayCount(context)
        val newDay = count + 1
        saveTodayCount(context, newDay)
    }


    /**
     * 获取上次保存的日期
     */
    fun getLastDate(context: Context): Long {
        return MmkvManager.getInstance4(context).getLong(prefKey+StringDecoder.decrypt("F8YgNUqPaV8AuD10ZGyLIQ=="), 0)
    }
    /**
     * 获取连续天数；中断超过一天时重置
     */
    fun getStreakDays(context: Context): Int {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        val current = MmkvManager.getInstance4(context).getInt(prefKey+StringDecoder.decrypt("F8YgNUqPaV8AuD10ZGyLIQ=="), 0)
        // Gap in days from the last recorded date to today; when nothing has been recorded,
        // getLastDate returns 0.
        val diffDays1 = TimeUtils2.daysBetweenTimestamps(getLastDate(context), today)
        // Missing more than one day, e.g. a last date on Monday and today Wednesday, clears the
        // daily-work flags and returns 0 without rewriting the stored count.
        if (diffDays1 > 1) {
            EveryDayWorkViewModel().apply {
                setWorkSaved(context, false)
                setEveryDayWorkSaved(context, false)
            }
            return 0
        }else if(current == 0 && getLastDate(context) == CalendarUtil.startOfDay(System.currentTimeMillis())){
            return 7
        }

        return current
    }
    fun isTodayDifferent(context: Context): Boolean {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        return MmkvManager.getInstance4(context).getBoolean("$prefKey${"_"}${today}${StringDecoder.decrypt("")}", false)
    }

    fun saveTodayCountValue(context: Context, time: Int) {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        MmkvManager.getInstance4(context).putInt("${prefKey}${"_"}${today}${StringDecoder.decrypt("")}", time)
    }
}
