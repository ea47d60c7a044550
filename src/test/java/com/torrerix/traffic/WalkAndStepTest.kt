/*
 * Checks three persistence paths under Robolectric, with MMKV set up before each test.
 * WalkTimeViewModel publishes only walk data that arrives between startRecording and
 * stopRecording. StepCountViewmodel turns a saved record from another day into a fresh record for
 * today and keeps the target. TestScoreStorage and WalkEveryDayDataManager return what was saved.
 * The step test works out "not today" from the calendar's day of month, so the current date
 * matters only through that field.
 */
package com.torrerix.traffic

import com.torrerix.traffic.data.Alldays
import com.torrerix.traffic.data.EveryDayTraget
import com.torrerix.traffic.data.StepCountData
import com.torrerix.traffic.data.TestScoreData
import com.torrerix.traffic.data.TestScoreStorage
import com.torrerix.traffic.data.UseTestScoreData
import com.torrerix.traffic.data.WalkEveryDayDataManager
import com.torrerix.traffic.data.WalkTimeData
import com.torrerix.traffic.viewmodel.StepCountViewmodel
import com.torrerix.traffic.viewmodel.WalkTimeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DateUtils
import unnamed.MmkvManager
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WalkAndStepTest {
    /**
     * A getter rather than a stored value, so each access asks Robolectric for the application of
     * the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun mmkv() {
        // Runs before every test so that MMKV storage is bound to this test's application before
        // any save or load below.
        MmkvManager.getInstance(context)
    }

    @Test
    fun walkShownIsTheRecordedOneOnceRecordingStops() {
        val vm = WalkTimeViewModel()
        vm.updateWalkData(WalkTimeData("0.1", 60, "4", "", 0, 100))
        // An update made before recording starts is not published, and the LiveData value stays
        // null.
        assertNull(vm.getWalkData().value)
        vm.startRecording()
        val recorded = WalkTimeData("0.7", 600, "45", "", 0, 1000)
        vm.updateWalkData(recorded)
        vm.stopRecording()
        // This update arrives after stopRecording, so it must not replace the recorded value.
        vm.updateWalkData(WalkTimeData("9.9", 1, "1", "", 0, 1))
        assertEquals(recorded, vm.getWalkData().value)
    }

    @Test
    fun stepCountStartsAgainOnANewDayAndKeepsTheTarget() {
        val vm = StepCountViewmodel()
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Saves a record for a day other than today: yesterday's day of month, or 2 when today is
        // the 1st, since there is no day 0. On the 15th this saves day 14.
        vm.saveStepData(StepCountData(5000, "8000", 1800, if (today == 1) 2 else today - 1, true), context)
        // Loading a record from another day gives a fresh one: steps and the third field are
        // zeroed, the day becomes today and the flag is false, while the target "8000" carries
        // over.
        assertEquals(StepCountData(0, "8000", 0, today, false), vm.loadStepData(context))
        vm.saveStepData(StepCountData(300, "8000", 60, today, true), context)
        // A record dated today comes back as it was saved.
        assertEquals(300, vm.loadStepData(context).stepCount)
    }

    @Test
    fun scoreSheetAndDailyWalkAreKeptAcrossLoads() {
        // Nothing has been saved in this test's storage yet, so the sheet reads back as null.
        assertNull(TestScoreStorage.getTestScoreData())
        val sheet = UseTestScoreData("Li", "C1", mutableListOf(TestScoreData("1", "2024.05.01", "95", "good", "Li", "C1")))
        TestScoreStorage.saveTestScoreData(sheet)
        assertEquals(sheet, TestScoreStorage.getTestScoreData())

        val day = Alldays(EveryDayTraget(30, 280, 1000, 10), DateUtils.getTodayDigits())
        WalkEveryDayDataManager.saveTodayData(mutableListOf(day))
        assertEquals(listOf(day), WalkEveryDayDataManager.getAllData())
        // The last day is reported in dotted form, although the entry was saved with the
        // digits-only form of today.
        assertEquals(DateUtils.getTodayDotted(), WalkEveryDayDataManager.getlastDay())
    }
}
