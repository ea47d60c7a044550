/*
 * Checks two plan helpers on a fixed Wednesday. getWeekDates gives the Sunday-to-Saturday week,
 * shifted by its second argument in weeks, each date carrying its week of the month. hasConflict
 * compares a plan's hours with existing plans.
 */
package unnamed

import com.torrerix.component.data.Plan
import com.torrerix.component.data.PlanDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PlanHelperTest {
    private val day = PlanDate(2024, 1, 10, Calendar.WEDNESDAY)

    @Test
    fun weekDatesRunSundayToSaturdayWithTheirWeekOfMonth() {
        val week = getWeekDates(day, 0)
        assertEquals(PlanDate(2024, 1, 7, Calendar.SUNDAY, 1), week.first())
        assertEquals(PlanDate(2024, 1, 13, Calendar.SATURDAY, 1), week.last())
        // One week back ends on Saturday the 6th, which carries week 0, while the 7th to the 13th
        // carry week 1.
        assertEquals(PlanDate(2024, 1, 6, Calendar.SATURDAY, 0), getWeekDates(day, -1).last())
    }

    @Test
    fun plansConflictOnlyWhenTheyOverlapOnTheSameDay() {
        val existing = listOf(Plan(planDate = day, startTime = 9, endTime = 11))
        assertTrue(hasConflict(Plan(planDate = day, startTime = 10, endTime = 12), existing))
        assertTrue(hasConflict(Plan(planDate = day, startTime = 9, endTime = 11), existing))
        // Starting at 11 when the other plan ends at 11 only touches it, so end times count as
        // exclusive.
        assertFalse(hasConflict(Plan(planDate = day, startTime = 11, endTime = 12), existing))
        // The same hours on the next day do not conflict.
        assertFalse(hasConflict(Plan(planDate = PlanDate(2024, 1, 11, 5), startTime = 10, endTime = 12), existing))
    }
}
