package com.torrerix.education

import android.content.Intent
import com.torrerix.component.data.DateInfo
import com.torrerix.education.activity.StepGreatCountDownTimerActivity
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.viewmodel.GoldTopViewModel
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MmkvManager
import unnamed.StringDecoder

/** Count-down timers: a named timer saved on the add screen is stored (due tomorrow by default), a nameless one is not;
 *  stored timers come back without the expired ones, soonest first. */
@RunWith(RobolectricTestRunner::class)
class CountDownTimerTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun clear() { MmkvManager.getInstance4(context).clear() }

    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DATE, offset) }
        .let { DateInfo(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DATE]) }

    private fun save(name: String): StepGreatCountDownTimerActivity {
        val viewData = GoldTopTimerViewData().apply { themeColor = "#3366FF" }
        val page = Robolectric.buildActivity(StepGreatCountDownTimerActivity::class.java,
            Intent(context, StepGreatCountDownTimerActivity::class.java).putExtra(StringDecoder.decode(""), viewData)).setup().get()
        page.binding.nameEdit.setText(name)
        page.binding.beizhu.setText("bring pens")
        page.binding.yes.performClick()
        return page
    }

    @Test
    fun namedTimerIsStoredNamelessIsNot() {
        assertFalse(save("").isFinishing)
        assertTrue(GoldTopViewModel().loadTimers(context).isEmpty())
        assertTrue(save("Exam day").isFinishing)
        assertEquals(listOf(GoldTopTimerData("Exam day", day(1), "bring pens")), GoldTopViewModel().loadTimers(context))
    }

    @Test
    fun expiredTimersDropAndSoonestComesFirst() {
        val model = GoldTopViewModel()
        listOf("later" to 10, "old" to -1, "soon" to 1).forEach { (name, offset) -> model.addTimer(context, GoldTopTimerData(name, day(offset), "")) }
        assertEquals(listOf("soon", "later"), model.loadTimers(context).map { it.name })
    }
}
