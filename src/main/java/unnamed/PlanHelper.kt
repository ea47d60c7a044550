/*
 * Calendar helpers for plans. They build the seven dates of a week, number weeks within a month,
 * copy a plan with recomputed weekday fields, and find time overlaps among plans on the same date.
 * Both getWeekDates and clonePlan use getWeekOfMonth.
 */
package unnamed

import android.text.format.DateUtils
import android.util.Log
import com.torrerix.component.data.Plan
import com.torrerix.component.data.PlanDate
import java.util.Calendar

/**
 * Copies the plan's fields. Day of week and week of month are recomputed from planDate.date rather
 * than copied.
 */
fun clonePlan(plan: Plan): Plan {
    val calendar = Calendar.getInstance()
    calendar.time = plan.planDate.date
    return Plan(
        title = plan.title,
        content = plan.content,
        planDate = PlanDate(
            plan.planDate.year,
            plan.planDate.month,
            plan.planDate.day,
            calendar.get(Calendar.DAY_OF_WEEK),
            getWeekOfMonth(calendar)
        ),
        startTime = plan.startTime,
        endTime = plan.endTime
    )
}

/**
 * Memo of computed weeks for the life of the process. Only getWeekDates reads or writes it, and
 * lookups depend on PlanDate's equals and hashCode.
 */
private val weekCache = mutableMapOf<Pair<PlanDate, Int>, List<PlanDate>>()

fun getWeekDates(inputPlanDate: PlanDate, weekOffset: Int): List<PlanDate> {
    val cacheKey = Pair(inputPlanDate, weekOffset)
    if (weekCache.containsKey(cacheKey)) {
        // A cache hit returns the same list instance that earlier callers received.
        return weekCache[cacheKey]!!
    }

    val calendar = Calendar.getInstance()
    calendar.time = inputPlanDate.date
    // Moves to the Sunday of the current week, as the calendar's locale defines the week, then
    // shifts by whole weeks.
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
    calendar.add(Calendar.WEEK_OF_YEAR, weekOffset)

    val dates = mutableListOf<PlanDate>()

    repeat(7) {
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January becomes 1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val weekOfMonth = getWeekOfMonth(calendar)
        val planDate = PlanDate(year, month, day, dayOfWeek, weekOfMonth)
        dates.add(planDate)

        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }

    weekCache[cacheKey] = dates
    return dates
}

/**
 * Week number within the month, counted from the month's first Sunday; 0 for days before it.
 */
fun getWeekOfMonth(calendar: Calendar): Int {
    // Works on a clone so the caller's calendar is not moved. The time of day is kept, so the day
    // difference divides evenly.
    val startOfWeek = calendar.clone() as Calendar
    startOfWeek.set(Calendar.DAY_OF_MONTH, 1)
    while (startOfWeek.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
        startOfWeek.add(Calendar.DAY_OF_MONTH, 1)
    }
    val scheduledDay = startOfWeek.clone() as Calendar
    // Example: if the 1st is a Wednesday, the first Sunday is the 5th. The 12th gives diff 7, so
    // week 2. The 3rd gives diff −2, so week 0.
    val diff = ((calendar.timeInMillis - scheduledDay.timeInMillis) / DateUtils.DAY_IN_MILLIS).toInt()
    return if (diff < 0) 0 else diff / 7 + 1
}

/**
 * Returns true at the first plan on the same date whose time range clashes with the new one.
 */
fun hasConflict(newPlan: Plan, plans: List<Plan>): Boolean {
    plans.forEach {
        Log.d(StringDecoder.decrypt(""), StringDecoder.decrypt("") + it)
        if (it.planDate.date == newPlan.planDate.date) {
            // 情况1：两个时间段有交叉
            if (it.startTime < newPlan.endTime && it.endTime > newPlan.startTime) {
                return true
            }
            // 情况2：时间段完全相同
            if (it.startTime == newPlan.startTime && it.endTime == newPlan.endTime) {
                return true
            }
            // 情况3：已有日程的开始时间落在新日程内
            if (it.startTime > newPlan.startTime && it.startTime < newPlan.endTime) {
                return true
            }
            // 情况4：已有日程的结束时间落在新日程内
            if (it.endTime > newPlan.startTime && it.endTime < newPlan.endTime) {
                return true
            }
        }
    }
    return false
}
