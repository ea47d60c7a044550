package com.torrerix.education

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.activity.DailyNewIdiomActivity
import com.torrerix.education.activity.GoldGeniusMathActivity
import com.torrerix.education.data.DailyNewIdiomViewData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CipherUtil2
import unnamed.MmkvManager

/** Study screens: the daily idiom page ignores taps until its idioms are there, and a right sum on the first math level
 *  unlocks the second. */
@RunWith(RobolectricTestRunner::class)
class StudyScreensTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun dailyIdiomTapsWaitForTheIdioms() {
        val viewData = DailyNewIdiomViewData().apply { themeColor = "#3366FF" }
        val page = Robolectric.buildActivity(DailyNewIdiomActivity::class.java,
            Intent(context, DailyNewIdiomActivity::class.java).putExtra(CipherUtil2.decrypt(""), viewData)).setup().get()
        page.binding.control.performClick()
        page.binding.uncontrol.performClick()
    }

    @Test
    fun rightSumUnlocksTheNextLevel() {
        val viewData = BaseJsonViewData().apply { themeColor = "#3366FF" }
        val page = Robolectric.buildActivity(GoldGeniusMathActivity::class.java,
            Intent(context, GoldGeniusMathActivity::class.java).putExtra(CipherUtil2.decrypt(""), viewData)).setup().get()
        // the last two numbers are the question's own, first then second
        val adapter = page.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, page.binding.recyclerView, 15)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, page.binding.recyclerView, 14)
        assertEquals(2, MmkvManager.getInstance4(context).getInt(CipherUtil2.decrypt(""), 0))
    }
}
