/*
 * Checks two MMKV-backed stores: EnjoyHealthViewModel keeps foods in a map keyed by a day
 * timestamp, and StepCountRecordViewmodel keeps step targets in a map keyed by index. Each test
 * clears the store first and reads results back through the view models.
 */
package com.torrerix.traffic

import com.torrerix.traffic.data.EnjoyHealthData
import com.torrerix.traffic.viewmodel.EnjoyHealthViewModel
import com.torrerix.traffic.viewmodel.StepCountRecordViewmodel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class HealthAndStepTargetTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** Foods eaten on a day are kept under that day; a removed one is gone. */
    @Test
    fun mealsAreKeptPerDay() {
        MmkvManager.getMmkv(context).clear()
        val vm = EnjoyHealthViewModel()
        // A millisecond timestamp used unchanged as the map key, both for writing and for the
        // lookup below.
        val day = 1_700_000_000_000L
        val rice = EnjoyHealthData(0, "rice", 1, "bowl")
        vm.addHealthData(rice, context, day)
        vm.addHealthData(EnjoyHealthData(1, "noodles", 1, "bowl"), context, day)
        // Foods come back in the order they were added.
        assertEquals(listOf("rice", "noodles"), vm.loadHealthData(context)[day]!!.map { it.foodName })
        vm.removeHealthData(rice, context, day)
        // Removing rice leaves only noodles under the same day.
        assertEquals(listOf("noodles"), vm.loadHealthData(context)[day]!!.map { it.foodName })
    }

    /** Step targets move by their step and stay between 0 and nine digits; saved targets load back. */
    @Test
    fun stepTargetsStayInRangeAndAreKept() {
        MmkvManager.getMmkv(context).clear()
        val vm = StepCountRecordViewmodel()
        vm.updateCount(2, isAdd = true)
        // From its default, index 2 is expected at 100100 after one add.
        assertEquals(100100, vm.counts[2])
        vm.counts[0] = 10
        vm.updateCount(0, isAdd = false)
        // 10 minus a step floors at 0 instead of going negative.
        assertEquals(0, vm.counts[0])
        vm.counts[1] = 999999950
        vm.updateCount(1, isAdd = true)
        // 999999950 plus a step is capped at 999999999, the largest nine-digit value.
        assertEquals(999999999, vm.counts[1])
        vm.saveCounts(vm.counts, context)
        // A new view model loads the same map that was saved, so the targets are read from the
        // store, not memory.
        assertEquals(vm.counts.toMap(), StepCountRecordViewmodel().loadCounts(context))
    }
}
