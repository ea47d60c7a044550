/*
 * Tracks a selected day for a calendar screen and stores a map of task lists, keyed by Long, as
 * JSON in the store from MmkvManager. The selected day is held twice, in the observable
 * selectedDate and in the plain field selectedTimeMillis. The month-step methods update both, but
 * setSelectedTimeMillis changes only the field. getCurrentWeeks works from the system clock, not
 * the selection, and lists the current month's non-grey days with weekday labels. loadTasks and
 * saveTasks read and write under the same decoded key.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.TaskData
import com.torrerix.education.data.WeeksData

import unnamed.CipherUtil2
import unnamed.MmkvManager

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

class ZhiZhiViewModel: ViewModel() {
    // 当前选中的日期
    private val selectedDate = MutableLiveData<Long?>(CalendarUtil.getDayMillis(System.currentTimeMillis()))
    /**
     * toPreviousMonth uses this copy when selectedDate holds null, and getSelectedTimeMillis
     * returns it.
     */
    private var selectedTimeMillis = CalendarUtil.getDayMillis(System.currentTimeMillis())

/*********************************************************
     *  名称: daysInMonth()
     *  描述: 获取当前月份天数
     *  返回: Int
     **********************************************************/
    fun daysInMonth(year: Int,month: Int):Int{
        // Month is 1-based, and any value outside 1 to 12 gives 0. For example, 1900 is divisible
        // by 100 but not 400, so February has 28 days, while 2000 gives 29.
        return when(month){
            1,3,5,7,8,10,12-> 31
            4,6,9,11-> 30
            2->{
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) 29 else 28
            }
            else-> 0
        }
    }

    /*********************************************************
     *  名称: toPreviousMonth()
     *  描述: 上一个月
     *  返回: None
     **********************************************************/
    fun toPreviousMonth() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedDate.value ?: selectedTimeMillis
        // Calendar.add carries into the year and clamps the day, so day 31 stepped into a 30-day
        // month becomes day 30.
        calendar.add(Calendar.MONTH, -1)
        // setValue needs the main thread; postValue below then queues the same value for delivery
        // again.
        selectedDate.value=calendar.timeInMillis
        selectedTimeMillis= selectedDate.value ?:  CalendarUtil.getDayMillis(System.currentTimeMillis())
        selectedDate.postValue(selectedTimeMillis)
    }

    /*********************************************************
     *  名称: toNextMonth()
     *  描述: 下一个月
     *  返回: None
     **********************************************************/
    fun toNextMonth() {
        val calendar = Calendar.getInstance()
        // Unlike toPreviousMonth, a null selection falls back to today instead of
        // selectedTimeMillis.
        calendar.timeInMillis = selectedDate.value ?: CalendarUtil.getDayMillis(System.currentTimeMillis())
        calendar.add(Calendar.MONTH, 1)
        selectedDate.value=calendar.timeInMillis
        selectedTimeMillis= selectedDate.value ?:  CalendarUtil.getDayMillis(System.currentTimeMillis())
        selectedDate.postValue(selectedTimeMillis)
    }
/*********************************************************
     *  名称: loadTasks()
     *  描述: 加载数据
     *  返回: Map<Long, List<TaskData>>
     **********************************************************/
    fun loadTasks(context: Context): Map<Long, List<TaskData>> {
        val kv = MmkvManager.getInstance(context)
        // A missing key yields an empty string, so an empty LinkedHashMap is returned without
        // parsing.
        val json = kv.getString(CipherUtil2.decode(""), "") ?: ""
        return if (json.isNotBlank()) {
            // JSON object keys are strings; the TypeToken's Long key type tells Gson to convert
            // them back.
            Gson().fromJson(json, object : TypeToken<Map<Long, List<TaskData>>>() {}.type)
        } else {
            // 空数据，不加载 json
            LinkedHashMap()
        }
    }
/*********************************************************
     *  名称: saveTasks()
     *  描述: 存储数据Map<Long, List<TaskData>>
     *  返回: None
     **********************************************************/
    fun saveTasks(context: Context, map: Map<Long,List<TaskData>>) {
        // Gson writes the Long keys as JSON property names.
        val content = Gson().toJson(map)
        val kv = MmkvManager.getInstance(context)
        kv.putString(CipherUtil2.decode(""), content)
    }
/*********************************************************
     *  名称: getCurrentWeeks()
     *  描述: 根据当前月份获取周列表
     *  返回: List<WeeksData>
     **********************************************************/
   fun getCurrentWeeks(): List<WeeksData> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis =  CalendarUtil.getDayMillis(System.currentTimeMillis())
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, so adding 1 gives the 1-based month that getMonthDates
        // receives.
        val month = calendar.get(Calendar.MONTH) + 1
        val calenderData: List<CalenderData.Date> = CalendarUtil.getMonthDates(year, month)
        val weeks: ArrayList<WeeksData> = ArrayList()
       // Keys follow Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday.
       val weekMap = mapOf(
           1 to CipherUtil2.decode(""),
           2 to CipherUtil2.decode(""),
           3 to CipherUtil2.decode(""),
           4 to CipherUtil2.decode(""),
           5 to CipherUtil2.decode(""),
           6 to CipherUtil2.decode(""),
           7 to CipherUtil2.decode("")
       )
       var week:String
        for (date in calenderData) {
            // Grey entries are skipped, so only days not flagged grey become WeeksData.
            if (date.isGrey) {
                continue
            }else{
                val c = Calendar.getInstance()
                c.timeInMillis = date.date
                // A day-of-week value missing from weekMap would give an empty label.
                week  = weekMap[c.get(Calendar.DAY_OF_WEEK)] ?: ""
            }
            weeks.add(WeeksData(date.day, date.date, week,1))
        }
        return weeks
    }

    fun getSelectedTimeMillis(): Long {
        return selectedTimeMillis
    }

    fun setSelectedTimeMillis(selectedTimeMillis: Long) {
        // Only the field changes; selectedDate and its observers are left untouched.
        this.selectedTimeMillis = selectedTimeMillis
    }

    fun getSelectedDate(): MutableLiveData<Long?> {
        return selectedDate
    }
}
