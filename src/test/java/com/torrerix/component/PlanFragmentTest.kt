package com.torrerix.component

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torrerix.component.activity.InfoActivity
import com.torrerix.component.data.CalenderData
import com.torrerix.component.fragment.PlanFragment
import com.torrerix.component.viewmodel.CommonViewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The plan page lists the saved plans and a tap on one opens its detail screen with the plan and its place. */
@RunWith(RobolectricTestRunner::class)
class PlanFragmentTest {
    @Test
    fun listsSavedPlansAndOpensTheTappedOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val now = Calendar.getInstance()
        val week = ArrayList((0..6).map { CalenderData.State(0) })
        val plan = CalenderData.Plan(
            CalenderData.Detail("Run", "5 km", 0, 0, 0, 0, R.mipmap.ic_emoji1, week),
            now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.WEEK_OF_MONTH), now.get(Calendar.MONTH) + 1,
            now.get(Calendar.YEAR), arrayListOf(), arrayListOf()
        )
        CommonViewmodel().savePlans(arrayListOf(plan), activity)

        val fragment = PlanFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.getBinding().recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1200)

        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        val texts = ArrayList<View>().also { row.findViewsWithText(it, "Run", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(texts.single() is TextView)
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InfoActivity::class.java.name, started.component!!.className)
        assertEquals(0, started.getIntExtra("position", -1))
        assertTrue(started.getStringExtra("planList")!!.contains("5 km"))
    }

    @Test
    fun aPlanLastOpenedInTheSameWeekOfAnEarlierMonthStartsAFreshWeek() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val now = Calendar.getInstance()
        val then = (4..400).map { (now.clone() as Calendar).apply { add(Calendar.WEEK_OF_YEAR, -it) } }.first {
            it.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH) && it.get(Calendar.MONTH) != now.get(Calendar.MONTH)
        }
        val week = ArrayList((0..6).map { CalenderData.State(1) }) // that week, every day clocked in
        val plan = CalenderData.Plan(
            CalenderData.Detail("Run", "5 km", 7, 7, 7, 0, R.mipmap.ic_emoji1, week),
            then.get(Calendar.DAY_OF_MONTH), then.get(Calendar.WEEK_OF_MONTH), then.get(Calendar.MONTH) + 1,
            then.get(Calendar.YEAR), arrayListOf(), arrayListOf()
        )
        CommonViewmodel().savePlans(arrayListOf(plan), activity)

        val fragment = PlanFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // this week starts afresh: today is to do, not the clock-in of that earlier week
        assertEquals(2, fragment.plans.single().detail.stateList[now.get(Calendar.DAY_OF_WEEK) - 1].isClock)
    }
}
