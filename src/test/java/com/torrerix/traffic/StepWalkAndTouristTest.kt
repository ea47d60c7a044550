/*
 * Covers three screens: StepCountDateAdapter's calendar cells in a plain RecyclerView,
 * TouristEvaluateActivity saving a rating for a spot, and TragetWalkActivity's target controls.
 * Each test builds its own activity; the tourist test clears MMKV first and reads the saved spot
 * back through a fresh TouristViewmodel.
 */
package com.torrerix.traffic

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrerix.component.data.CalenderData
import com.torrerix.component.data.Travel
import com.torrerix.component.util.CalendarUtil
import com.torrerix.traffic.activity.TouristEvaluateActivity
import com.torrerix.traffic.activity.TragetWalkActivity
import com.torrerix.traffic.adapter.StepCountDateAdapter
import com.torrerix.traffic.data.StepCountRecordData
import com.torrerix.traffic.viewmodel.TouristViewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MmkvManager
import unnamed.TimeUtils2

@RunWith(RobolectricTestRunner::class)
class StepWalkAndTouristTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** Each day of the month grid shows its steps as a share of the day's part of the monthly step goal. */
    @Test
    fun stepRecordsAreListedWithTheirDayProgress() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The start of today is used as the record's key and the first cell's date, so the two
        // line up.
        val day = CalendarUtil.getStartOfDay(System.currentTimeMillis())
        val adapter = StepCountDateAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // Worked example: the goal under key 2 is days-in-month × 1000, so each day's share is
        // 1000 steps; 500 steps gives progress 0.5 and the next day, with no record, gives 0.
        adapter.setStepGoalMap(mapOf(2 to TimeUtils2.getDaysInMonth(day) * 1000))
        adapter.setRecords(mapOf(day to StepCountRecordData(stepCount = 500, day = day)))
        // Goals and records are set before setList, so the cells are bound with them already in
        // place.
        adapter.setList(listOf(CalenderData.Date(day, 15, false), CalenderData.Date(day + 86_400_000L, 16, false)))
        // Exact measure specs give the list a real size, so both rows are bound and their view
        // holders can be fetched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        val today = list.findViewHolderForAdapterPosition(0) as StepCountDateAdapter.ItemViewHolder
        val tomorrow = list.findViewHolderForAdapterPosition(1) as StepCountDateAdapter.ItemViewHolder
        assertEquals("15", today.binding.date.text.toString())
        assertEquals(0.5f, today.binding.progress.progress, 1e-4f)
        assertEquals(0f, tomorrow.binding.progress.progress, 0f)
    }

    /** Rating, review and the collect mark given on the evaluate page are stored with the spot when it is saved. */
    @Test
    fun touristRatingIsStoredOnSave() {
        MmkvManager.getMmkv(context).clear()
        val spot = Travel(name = "West Lake", bar = "Su Causeway", rank = "5A")
        TouristViewmodel().saveTourists(listOf(spot), context)
        // The intent carries the spot list as Gson JSON, the form the screen reads its spot from.
        val intent = Intent(context, TouristEvaluateActivity::class.java).putExtra("", Gson().toJson(listOf(spot)))
        val activity = Robolectric.buildActivity(TouristEvaluateActivity::class.java, intent).setup().get()
        assertEquals("West Lake", activity.binding.nameText.text.toString())

        activity.binding.ratingBar.rating = 3.5f
        activity.binding.evaluateInput.setText("quiet in the morning")
        activity.binding.collectIcon.performClick()
        activity.binding.saveButton.performClick()

        // single() fails if the save stored no collect or more than one.
        val stored = TouristViewmodel().loadCollects(context).single()
        assertEquals(3.5f, stored.rating, 0f)
        assertEquals("quiet in the morning", stored.envalate)
        // Tapping collectIcon once is expected to leave isPlan true on the stored spot.
        assertTrue(stored.isPlan)
        assertTrue(activity.isFinishing)
    }

    /** Walk targets: the switch opens the target rows; time moves by 10 s, distance by 1 and never below 0. */
    @Test
    fun walkTargetsMoveByTheirStepAndStopAtTheirFloor() {
        val activity = Robolectric.buildActivity(TragetWalkActivity::class.java).setup().get()
        val b = activity.binding
        // b.qk starts GONE and turns VISIBLE once itemTimeSwitch is checked.
        assertEquals(View.GONE, b.qk.visibility)
        b.itemTimeSwitch.isChecked = true
        assertEquals(View.VISIBLE, b.qk.visibility)
        b.timeadd.performClick()
        // One add gives "01:00:10", so the time starts at 01:00:00 and moves by 10 s.
        assertEquals("01:00:10", b.textView51.text.toString())
        b.mileadd.performClick()
        // One add gives "11", so the distance starts at 10; twelve cuts would reach -1, but the
        // value stops at "0".
        assertEquals("11", b.textView511.text.toString())
        repeat(12) { b.milecut.performClick() }
        assertEquals("0", b.textView511.text.toString())
    }
}
