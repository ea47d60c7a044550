package com.torrerix.education.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.ExtraTodoEntity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.ExtraTodoDao
import unnamed.isSameDay

class ExtraTodoViewModel(
    private val dao : ExtraTodoDao

) : BaseViewModel() {

    // 獲取當前系統時間
    private val calendar: Calendar = Calendar.getInstance()
    private val year: Int = calendar.get(Calendar.YEAR)
    /**
     * Calendar.MONTH is zero-based, so adding 1 makes the month 1..12, the form that YearMonth and
     * CalendarUtil.getMonthDates receive.
     */
    private val month: Int = calendar.get(Calendar.MONTH) + 1

    /**
     * Immutable value whose navigation returns new instances, so assigning the result to LiveData
     * always posts a fresh value.
     */
    data class YearMonth(
        val year: Int,
        val month: Int,
    ) {
        // 設置下個月
        fun nextMonth() : YearMonth {
            // December rolls over: YearMonth(y, 12) gives 12+1 == 13, so the result is YearMonth(y
            // + 1, 1).
            val year = if(month+1 == 13) year + 1 else year
            val month = if(month+1 == 13) 1 else month+1
            return YearMonth(year,month)
        }
        // 設置上個月
        fun previousMonth() : YearMonth {
            val year = if(month-1 == 0) year - 1 else year  // 月份減1等於0就是年份要減1
            // January wraps to 12, paired with the year decrement above.
            val month = if(month-1 == 0) 12 else month-1
            return YearMonth(year,month)
        }
    }

    private val _position = MutableLiveData(0)
    val positionData : LiveData<Int> = _position

    private val _selectedMillis = MutableLiveData(0L)
    val selectedMillisData : LiveData<Long> = _selectedMillis

    private val _yearMonth = MutableLiveData(YearMonth(year, month))
    val yearMonthData : LiveData<YearMonth> = _yearMonth

    /**
     * Starts with the current month's dates from CalendarUtil; after that only setDates replaces
     * this list.
     */
    private val _dates = MutableLiveData<List<CalenderData.Date>>(CalendarUtil.getMonthDates(year, month))
    val datesData : LiveData<List<CalenderData.Date>> = _dates

    private val _weekIndex = (MutableLiveData(0))
    val weekIndexData : LiveData<Int> = _weekIndex

    /**
     * Reassigned by observeTodos, and the private setter keeps that swap inside this class.
     */
    var todos: LiveData<List<ExtraTodoEntity>> = MutableLiveData()
        private set

    /**
     * addTodo treats 0 as insert and any other value as update.
     */
    private val _mode = MutableLiveData(0)
    val modeData : LiveData<Int> = _mode

    private val _nowMillis = MutableLiveData<Long>(System.currentTimeMillis())
    val nowMillisData : LiveData<Long> = _nowMillis

    /**
     * The defaults come from parseTimeOfDay, so they lie in 0 until 86_400_000, and construction
     * throws if that parse fails.
     */
    private val _startMillis = MutableLiveData<Long>(parseTimeOfDay(CipherUtil2.decrypt("")))
    val startMillisData : LiveData<Long> = _startMillis

    private val _endMillis = MutableLiveData<Long>(parseTimeOfDay(CipherUtil2.decrypt("")))
    val endMillisData : LiveData<Long> = _endMillis

    private val _allDay = MutableLiveData<Boolean>(false)
    val allDayData : LiveData<Boolean> = _allDay

    private val _description = MutableLiveData<String>("")
    val descriptionData : LiveData<String> = _description

    // 将时间字串转成从00:00开始的毫秒偏移量
    fun parseTimeOfDay(timeStr: String): Long {
        // limit = 2 yields at most two parts. Hours are required, and minutes default to 0 when
        // missing or non-numeric. For example, hours 9 and minutes 30 give 9 × 3,600,000 + 30 ×
        // 60,000 = 34,200,000.
        val parts = timeStr.split(CipherUtil2.decrypt(""), limit = 2)
        val hours = parts.getOrNull(0)?.toIntOrNull() ?: throw IllegalArgumentException(
            CipherUtil2.decrypt(""))
        val minutes = parts.getOrNull(1)?.toIntOrNull() ?: 0

        // require throws IllegalArgumentException, so out-of-range input never produces an offset.
        // The largest valid result is 86,340,000.
        require(hours in 0..23) { CipherUtil2.decrypt("") }
        require(minutes in 0..59) { CipherUtil2.decrypt("") }

        val hoursInMs = hours * 3_600_000L
        val minutesInMs = minutes * 60_000L

        return hoursInMs + minutesInMs
    }

    // 將從00:00開始的毫秒偏移量轉回成時間字串
    @SuppressLint("DefaultLocale")
    fun formatTimeOfDay(relativeMillis: Long): String {
        // Only offsets within one day are accepted.
        require(relativeMillis in 0 until 86_400_000L) { CipherUtil2.decrypt("") }

        // Integer division drops seconds and milliseconds, so 34,200,000 gives 570 minutes, which
        // is 9 hours and 30 minutes.
        val totalMinutes = (relativeMillis / 60_000L).toInt()
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60

        return String.format(CipherUtil2.decrypt(""), hours, minutes)
    }

    /**
     * The completion switches to Dispatchers.Main, so complete can touch views.
     */
    fun addTodo(mode : Int, entity: ExtraTodoEntity, complete : () -> Unit ) = launch(
        block = suspend {
            if (mode==0) dao.insert(entity) else dao.update(entity)
        },
        complete = {
            withContext(Dispatchers.Main) { complete() }
        }
    )

    fun removeTodo(entity: ExtraTodoEntity) = launch(
        block = suspend {
            dao.delete(entity)
        }
    )

    fun setMode(value : Int) {
        _mode.value = value
    }

    fun setPosition(value: Int) {
        _position.value = value
    }

    // 設置日曆日期選中的時間戳
    fun selectDate(dateMillis: Long) {
        _selectedMillis.value = dateMillis
        val dates = _dates.value ?: emptyList()
        // With seven dates per row, index 10 maps to week 1. If no date matches, indexOfFirst
        // returns -1, and -1 / 7 truncates to 0.
        val index = dates.indexOfFirst { it.date.isSameDay(dateMillis) }
        val weekIndex = index / 7
        setWeekIndex(weekIndex)
    }

    // 設置年-月資料
    fun setYearMonth(yearAndMonth : YearMonth) {
        _yearMonth.value = YearMonth(year, month)
    }

    // 設置日曆Dates的資料
    fun setDates(calendarList : List<CalenderData.Date>) {
        _dates.value = calendarList
    }

    // 移動到下一頁日曆資料
    fun moveToNextMonth() {
        _yearMonth.value = _yearMonth.value?.nextMonth()

        val dates = _dates.value ?: emptyList()
        // takeIf turns a missing match (-1) into null, and the fallback below then selects week 0.
        val selectedDateIndex = dates.indexOfFirst { it.date.isSameDay(_selectedMillis.value ?: 0L) }.takeIf { it >= 0 }
        val targetWeekIndex = (selectedDateIndex ?: 0) / 7
        setWeekIndex(targetWeekIndex)
    }

    // 移動到上一頁日曆資料
    fun moveToPreviousMonth() {
        _yearMonth.value = _yearMonth.value?.previousMonth()

        val dates = _dates.value ?: emptyList()
        val selectedDateIndex = dates.indexOfFirst { it.date.isSameDay(_selectedMillis.value ?: 0L) }.takeIf { it >= 0 }
        val targetWeekIndex = (selectedDateIndex ?: 0) / 7
        setWeekIndex(targetWeekIndex)
    }

    // 設置為下一頁星期
    fun moveToNextWeek() {
        // chunked(7) splits the list into week rows, and the last row may be shorter. With 35
        // dates there are 5 rows, so from index 4 the next index, 5, is null.
        val weeks = (_dates.value ?: emptyList()).chunked(7)
        val weekIndex = _weekIndex.value ?: 0
        println(CipherUtil2.decrypt("") + weekIndex)
        val nextWeekIndex = weekIndex + 1

        if (weeks.getOrNull(nextWeekIndex) == null) {
            moveToNextMonth()
            // Assigned after moveToNextMonth, so this overrides the week that method derived from
            // the selected date.
            _weekIndex.value = 0
        } else {
            _weekIndex.value = nextWeekIndex
        }
    }

    // 設置為上一頁星期
    fun moveToPreviousWeek() {
        val weeks = (_dates.value ?: emptyList()).chunked(7)
        val weekIndex = _weekIndex.value ?: 0
        println(CipherUtil2.decrypt("") + weekIndex)
        val prevWeekIndex = weekIndex - 1

        if(weeks.getOrNull(prevWeekIndex) == null) {
            moveToPreviousMonth()
            // Reads _dates again after the month change and picks its last row index.
            _weekIndex.value = (_dates.value ?: emptyList()).chunked(7).size - 1
        } else {
            _weekIndex.value = prevWeekIndex
        }
    }

    // 設置開始日期時間
    fun setStartMillis(dateMillis: Long) {
        _startMillis.value = dateMillis
    }

    // 設置為給定時間當天開始的時間戳
    fun setNowMillis(value: Long) {
        // Stores the start of that day, so any time within one day yields the same value.
        _nowMillis.value = dayRange(value).first
    }

    // 設置結束時間戳
    fun setEndMillis(dateMillis: Long) {
        _endMillis.value = dateMillis
    }

    fun setAllDay(value:Boolean) {
        _allDay.value = value
    }

    fun setDescription(value:String) {
        _description.value = value
    }

    fun setWeekIndex(value : Int) {
        _weekIndex.value = value
    }

    // 計算給定時間那天的開始和結束毫秒時間戳
    fun dayRange(timestamp: Long): Pair<Long, Long> {
        // A fresh local Calendar in the default time zone, separate from the field captured at
        // construction.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val startOfDay = calendar.timeInMillis

        // Adding one calendar day and subtracting 1 ms gives the last millisecond of the same
        // local day, even for days that are not 24 hours long.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val endOfDay = calendar.timeInMillis - 1

        return startOfDay to endOfDay
    }

    fun observeTodos(
        now: Long,
        owner: LifecycleOwner,
        observer: Observer<List<ExtraTodoEntity>>,
        all : Boolean = false
    ) {
        val (startOfDay, endOfDay) = dayRange(now)
        // Detaches the owner from the previous source before the swap, so the old query stops
        // delivering to this owner.
        todos.removeObservers(owner)
        todos = if (!all) {
            // Receives the inclusive bounds computed by dayRange.
            dao.getOverlappingLive(startOfDay, endOfDay)
        } else {
            dao.getAllLive()
        }
        todos.observe(owner, observer)
    }
}
