/*
 * Tracks sign-in for the step page in MMKV storage: a running total of sign-in days, the start of
 * day of the last sign-in, a streak that cycles through 0 to 7, and a per-day signed flag. Day
 * keys append CalendarUtil.startOfDay of the current time to a decoded prefix, so each new day
 * starts unsigned. getSignStreak resets on a gap of more than one day and updateStreak wraps after
 * 7. Both clear EveryDayWorkViewModel's saved flags when they reset.
 */
package com.torrerix.page_step.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.component.util.CalendarUtil
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class SignInViewmodel: ViewModel() {

    /**
     * 增加签到天数
     */
    fun incrementSignDays(context: Context) {
        // A missing total reads as 0, so the first call stores 1.
        val days = getSignDays(context)
        MmkvManager.getInstance4(context).putInt(StringDecoder.decrypt(""), days + 1)
    }

    /**
     * 获取累计签到天数
     */
    fun getSignDays(context: Context): Int {
        return MmkvManager.getInstance4(context).getInt(StringDecoder.decrypt(""), 0)
    }

    /**
     * 获取上次签到的时间戳
     */
    fun getLastSignTime(context: Context): Long {
        return MmkvManager.getInstance4(context).getLong(StringDecoder.decrypt(""), 0)
    }

    /**
     * 保存上次签到时间戳
     */
    fun saveLastSignTime(context: Context) {
        // Only the day start is stored, so getSignStreak can compare it with today's start by
        // equality.
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())


        MmkvManager.getInstance4(context).putLong(StringDecoder.decrypt(""), today)
    }


    /**
     * 获取连续签到天数
     */
    fun getSignStreak(context: Context): Int {

        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        val diffDays = getLastSignTime(context)
        val currentStreak = MmkvManager.getInstance4(context).getInt(StringDecoder.decrypt(""), 0)
        val diffDays1 = TimeUtils2.daysBetweenTimestamps(diffDays, today)
        // If more than one day has passed since the last sign-in, e.g. last on day 10 and today
        // day 12, this returns 0 and clears the daily-work flags; the stored streak itself is left
        // unchanged.
        if (diffDays1 > 1) {
            EveryDayWorkViewModel().apply {
                setWorkSaved(context, false)
                setEveryDayWorkSaved(context, false)
            }
            return 0
        }else if(currentStreak == 0 && diffDays == CalendarUtil.startOfDay(System.currentTimeMillis())){
            return 7
        }

        return currentStreak
    }


    /**
     * 保存连续签到天数
     */
    fun saveDailyStreak(context: Context, day: Int) {
        MmkvManager.getInstance4(context).putInt(StringDecoder.decrypt(""), day)
    }


    /**
     * 标记今天已签到
     */
    fun markSignedToday(context: Context) {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        MmkvManager.getInstance4(context).putBoolean(StringDecoder.decrypt("") + today, true)
    }

    /**
     * 判断是否今天已签到
     */
    fun isSignedToday(context: Context): Boolean {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        return MmkvManager.getInstance4(context).getBoolean(StringDecoder.decrypt("") +today, false)
    }



    fun wasSignedToday(context: Context): Boolean {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        return MmkvManager.getInstance4(context).getBoolean(StringDecoder.decrypt("") + today, false)
    }


    fun recordSignToday(context: Context) {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        MmkvManager.getInstance4(context).putBoolean(StringDecoder.decrypt("") + today, true)
    }



    /**
     * 连续签到天数+1 并保存，超过 7 天时重置为 0
     */
    fun updateStreak(context: Context) {
        val daily = getSignStreak(context)
        var newDaily = daily + 1
        // Example: a streak of 7 gives 8, which is stored as 0 after the daily-work flags are
        // cleared.
        if (newDaily > 7) {
            EveryDayWorkViewModel().apply {
                setWorkSaved(context, false)
                setEveryDayWorkSaved(context, false)
            }
            newDaily = 0
        }
        saveDailyStreak(context, newDaily)
    }
}
