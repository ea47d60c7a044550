/*
 * Keeps a day cursor and a month cursor as LiveData for the UI, plus a selected date that
 * whichever cursor moved last overwrites. It also reads and writes two Gson-serialized maps in
 * MMKV: per-day limits and per-day lists of health entries. Every load parses the stored JSON
 * afresh and every write serializes the whole map back, so no cache is held between calls.
 * isCarOverLimit and getCurrentLimit combine those maps with fixed defaults when a day has no
 * stored limit.
 */
package com.torrerix.traffic.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.traffic.data.EnjoyHealthData
import com.torrerix.traffic.data.EnjoyHealthLimitData
import java.util.Calendar
import unnamed.CipherUtil2
import unnamed.MmkvManager

class EnjoyHealthViewModel : ViewModel() {

    /**
     * 提供了当前日期和当前月份的数据，使用LiveData进行了封装，
     * 日期转换为了Long类型，单位为毫秒，可以通过LiveData监听数据的变化，并在变化时更新 UI……
     */
    private val dayLiveData = MutableLiveData(CalendarUtil.getDayStart(System.currentTimeMillis()))
    /**
     * Starts at the same day-start value as dayLiveData; only previousMonth and nextMonth move it
     * afterwards.
     */
    private val monthLiveData = MutableLiveData(CalendarUtil.getDayStart(System.currentTimeMillis()))


    /**
     * 记录用户的健康数据限制
     */
    private var limitData: EnjoyHealthLimitData = EnjoyHealthLimitData()


    /**
     * 当前选中的日期，提供给 UI
     */

    private var currentDate: Long = CalendarUtil.getDayStart(System.currentTimeMillis())

    /**
     * 加载指定时间戳的健康数据限制。
     *
     * @param context 当前的Context，用来访问MMKV
     * @return 健康数据限制的映射，键是时间戳，值是健康数据限制
     */
    fun loadLimits(context: Context): Map<Long, EnjoyHealthLimitData> {
        // 使用Gson将MMKV中存储的JSON字符串解析为映射
        return MmkvManager.getMmkv(context).getString(CipherUtil2.decrypt(""),"").let {
            // A missing or blank stored string yields a new empty map instead of a Gson parse.
            if(it.isNullOrBlank()){
                mutableMapOf()
            }else {
                Gson().fromJson(it, object : TypeToken<Map<Long, EnjoyHealthLimitData>>() {}.type)
            }

        }
    }


    /**
     * 设置指定时间戳的健康数据限制。
     *
     * @param maxMap 健康数据限制的映射，键是时间戳，值是健康数据限制
     * @param context 当前的Context，用来访问MMKV
     */
    fun saveLimits(maxMap: Map<Long, EnjoyHealthLimitData>, context: Context) {
        // 使用Gson将映射转换为JSON字符串
        val json = Gson().toJson(maxMap)
        // 将JSON字符串存储到MMKV中
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""), json)
    }




    /**
     * 设置健康数据限制
     */
    fun setLimitData(limitData: EnjoyHealthLimitData) {
        this.limitData = limitData
    }

    /**
     * 获取健康数据限制
     */
    fun getLimitData(): EnjoyHealthLimitData = limitData

    /**
     * 上一天，-1天
     */
    fun previousDay() {
        // Steps back exactly 86,400,000 ms; if the value is null it stays null and currentDate
        // falls back to today's day start on the next line.
        dayLiveData.value = dayLiveData.value?.minus(24 * 60 * 60 * 1000)
        currentDate = dayLiveData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        // Posts the resolved value again, so a null cursor is replaced by the fallback once the
        // post is delivered.
        dayLiveData.postValue(currentDate)
    }

    /**
     * 下一天，+1天
     */
    fun nextDay() {
        // Mirror of previousDay, stepping forward by the same fixed 86,400,000 ms.
        dayLiveData.value = dayLiveData.value?.plus(24 * 60 * 60 * 1000)
        currentDate = dayLiveData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        dayLiveData.postValue(currentDate)
    }

    /**
     * 上个月，减去当前月份的天数
     */
    fun previousMonth() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = monthLiveData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        // Calendar.MONTH is zero-based, so +1 gives 1..12; the step length comes from the month
        // the cursor is in now, e.g. a cursor in February 2024 moves by 29 days.
        val days = getDaysInMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        // days * 24 * 60 * 60 stays an Int and the final * 1000L widens to Long, so 31 days gives
        // 2,678,400,000 ms, which is above Int.MAX_VALUE.
        monthLiveData.value = monthLiveData.value?.minus(days * 24 * 60 * 60 * 1000L)
        currentDate = monthLiveData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        monthLiveData.postValue(currentDate)
    }

    /**
     * 下个月，加上当前月份的天数
     */
    fun nextMonth() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = monthLiveData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        val days = getDaysInMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        monthLiveData.value = monthLiveData.value?.plus(days * 24 * 60 * 60 * 1000L)

        currentDate = monthLiveData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        monthLiveData.postValue(currentDate)
    }

    /**
     * 获取给定年份和月份的天数。
     *
     * @param year 年份
     * @param month 月份
     * @return 指定月份包含的天数
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            // Gregorian leap rule: 2024 and 2000 give 29, 1900 gives 28.
            2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
            else -> 0 // 当月份不合法时返回0
        }
    }

    /**
     * 当前的日，给UI使用
     */
    fun getDayLiveData(): MutableLiveData<Long> = this.dayLiveData

    /**
     * 当前的月，给UI使用
     */
    fun getMonthLiveData(): MutableLiveData<Long> = this.monthLiveData

    /**
     * 以下为给UI提供的接口进行判断当前的日期是否超标……
     */

    /**
     * 指定日期的 car 总和是否超过限制，没有设置限制时默认为1300
     */
    fun isCarOverLimit(context: Context,day: Long): Boolean {
        val limitData = loadLimits(context)
        val healthData = loadHealthData(context)
        // Limits match by exact Long key, so day must equal the stored key; with no entry the
        // threshold is 1300.
        val defCar = limitData[day]?.car ?: 1300
        // A day with no entries or an empty list is never reported as over the limit.
        return if (healthData[day].isNullOrEmpty()){
            false
        }else{
            var car = 0
            healthData[day]?.forEach {
                car += it.car
            }
            // Strictly greater: entries of 800 and 600 sum to 1400 and exceed 1300, while a sum of
            // exactly 1300 does not.
            car > defCar
        }
    }

    /**
     * 当前选中的日期
     */
    fun getCurrentDate(): Long = this.currentDate

    /**
     * 设置当前选中的日期
     */
    fun setCurrentDate(date: Long) {
        this.currentDate = date
    }

    /**
     * 移除指定日期的一条健康数据
     */

    fun removeHealthData(healthData: EnjoyHealthData,context: Context,day: Long) {
        val map = loadHealthData(context)
        val list = map[day]
        // MutableList.remove drops only the first element equal to healthData, so duplicates need
        // one call each; nothing changes if none matches.
        list?.remove(healthData)
        // A day with no list is written back as an empty list, so the key exists afterwards.
        map[day] = list ?: mutableListOf()
        // The whole map is re-serialized and replaces the stored string.
        val json = Gson().toJson(map)
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""), json)
    }

    /**
     * 添加与指定时间戳关联的健康数据。
     *
     * @param healthData 要添加的健康数据
     * @param context 当前的Context，用来访问MMKV
     * @param timeStamp 与健康数据关联的时间戳
     */
    fun addHealthData(healthData: EnjoyHealthData,context: Context,timeStamp: Long) {
        val map = loadHealthData(context)
        // Appends to an existing non-empty list; a missing key or a null or empty list gets a
        // fresh one-element list instead.
        if (map.containsKey(timeStamp)){
            val list = map[timeStamp]
            if (list.isNullOrEmpty()){
                map[timeStamp] = mutableListOf(healthData)
            }else{
                list.add(healthData)
            }
        }else{
            map[timeStamp] = mutableListOf(healthData)
        }
        val json = Gson().toJson(map)
        MmkvManager.getMmkv(context).putString(CipherUtil2.decrypt(""), json)
    }

    /**
     * 从MMKV加载健康数据，键是日期的毫秒数
     */
    fun loadHealthData(context: Context): MutableMap<Long, MutableList<EnjoyHealthData>> {
        return MmkvManager.getMmkv(context).getString(CipherUtil2.decrypt(""),"").let {
            if(it.isNullOrBlank()){
                mutableMapOf()
            }else {
                // The TypeToken lets Gson turn the JSON object's string keys back into Long keys.
                Gson().fromJson(it, object : TypeToken<Map<Long, MutableList<EnjoyHealthData>>>() {}.type)
            }
        }
    }

    /**
     * 获取当前日期的健康数据限制，没有时返回默认值
     */
    fun getCurrentLimit(context: Context): EnjoyHealthLimitData {
        val defaultData = EnjoyHealthLimitData(1300,70,45,170)
        val limit = loadLimits(context)
        // Looks up by currentDate, so the result follows whichever of the day moves, the month
        // moves or setCurrentDate set it last.
        val data = limit[getCurrentDate()]
        return data ?: defaultData
    }
}
