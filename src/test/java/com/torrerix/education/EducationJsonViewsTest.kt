package com.torrerix.education

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.dialog.IdiomFaultDialog
import com.torrerix.component.dialog.IdiomTrueDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.view.IdiomTestView
import com.torrerix.education.view.RhythmPracticeView
import com.torrerix.education.view.StepActiveView
import com.torrerix.education.view.TemplateView
import com.torrerix.education.viewmodel.RhythmPracticeViewModel
import com.torrerix.education.viewmodel.IdiomFindMistakesViewModel
import com.torrerix.education.viewmodel.ZhiZhiViewModel
import java.util.Calendar
import org.junit.Assert.assertFalse
import com.torrerix.education.view.ZhiZhiPlanningView
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Education JSON views: the planning view adds a task picked in its time dialog and counts its tick in the day's progress,
 *  and its month arrows land in the month before or after;
 *  the idiom test keeps only four-character idioms with an explanation, shows one, and judges the true/false taps
 *  (true only where the explanation is the idiom's own);
 *  the find-mistakes game swaps two characters and accepts exactly those two places;
 *  the rhythm practice view shows its stored practice time in hours; views given an empty data text keep their defaults. */
@RunWith(RobolectricTestRunner::class)
class EducationJsonViewsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun planAddsPickedTaskAndCountsItsTick() {
        val view = ZhiZhiPlanningView(activity)
        view.setDataJson("{}")
        activity.setContentView(view)
        // the week's day cells parse hidden colours (README's run-time note), so the day list stays out of the layout
        view.findViewById<View>(R.id.recycler1).visibility = View.GONE
        val tip = view.findViewById<TextView>(R.id.tip)
        val percent = view.findViewById<TextView>(R.id.percent)
        assertEquals(View.VISIBLE, tip.visibility)

        view.findViewById<View>(R.id.add).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, tip.visibility)
        assertEquals("0%", percent.text.toString())

        val tasks = view.findViewById<RecyclerView>(R.id.recycler2)
        tasks.measure(600, 1200); tasks.layout(0, 0, 600, 1200)
        assertEquals(1, tasks.childCount)
        tasks.getChildAt(0).findViewById<View>(R.id.checkBox).performClick()
        assertEquals("100%", percent.text.toString())
    }

    @Test
    fun planMonthArrowsLandInTheNeighbouringMonth() {
        val model = ZhiZhiViewModel()
        fun monthAfter(day: Int, month: Int, step: () -> Unit): Int {
            model.getSelectedDate().value = Calendar.getInstance().apply { set(2025, month, day, 0, 0, 0) }.timeInMillis
            step()
            return Calendar.getInstance().apply { timeInMillis = model.getSelectedDate().value!! }.get(Calendar.MONTH)
        }
        assertEquals(Calendar.FEBRUARY, monthAfter(1, Calendar.MARCH) { model.toPreviousMonth() })
        assertEquals(Calendar.FEBRUARY, monthAfter(31, Calendar.JANUARY) { model.toNextMonth() })
    }

    @Test
    fun idiomTestShowsAFourCharacterIdiomAndJudgesTheTaps() {
        val view = IdiomTestView(activity)
        view.setDataJson("""{"type":"judge"}""")
        view.setDataListJson("""[{"name":"画龙点睛","explain":"key touch"},{"name":"三心","explain":"too short"},{"name":"一心一意"}]""")
        activity.setContentView(view)
        val b = view.getBinding()
        assertEquals(listOf("画", "龙", "点", "睛", "key touch"), listOf(b.char1Include.idiomText, b.char2Include.idiomText,
            b.char3Include.idiomText, b.char4Include.idiomText, b.explainText).map { it.text.toString() })
        b.submitButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is IdiomTrueDialog)
        b.checkButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is IdiomFaultDialog)
    }

    @Test
    fun idiomTestCountsOnlyAnIdiomsOwnExplanationAsTrue() {
        val view = IdiomTestView(activity)
        view.setDataJson("""{"type":"judge"}""")
        view.setDataListJson("""[{"name":"画龙点睛","explain":"key touch"},{"name":"一心一意","explain":"whole heart"}]""")
        activity.setContentView(view)
        val b = view.getBinding()
        val own = mapOf("画" to "key touch", "一" to "whole heart")[b.char1Include.idiomText.text.toString()]
        b.submitButton.performClick()
        assertEquals(own == b.explainText.text.toString(), ShadowDialog.getLatestDialog() is IdiomTrueDialog)
    }

    @Test
    fun findMistakesSwapsTwoCharactersAndAcceptsOnlyThosePlaces() {
        val model = IdiomFindMistakesViewModel()
        model.loadIdiom("画龙点睛", 0)
        val shown = model.getIdiomLiveData().value!!
        val wrong = shown.indices.filter { shown[it] != "画龙点睛"[it] }.toSet()
        assertEquals(2, wrong.size)
        assertEquals("画龙点睛".toSortedSet(), shown.toSortedSet())
        model.checkAnswer((0..3).toSet() - wrong, 0)
        assertFalse(model.getResultLiveData().value!!)
        model.checkAnswer(wrong, 0)
        assertTrue(model.getResultLiveData().value!!)
    }

    @Test
    fun rhythmPracticeShowsStoredPracticeTimeInHours() {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        RhythmPracticeViewModel().savePracticeRecords(activity, mapOf(today to 7_200_000L, today - 86_400_000L to 3_600_000L))
        val view = RhythmPracticeView(activity).apply { setDataJson("{}") }
        activity.setContentView(view)
        assertEquals("2", view.findViewById<TextView>(R.id.today_hour).text.toString())
        assertEquals("3", view.findViewById<TextView>(R.id.total_hour).text.toString())
    }

    @Test
    fun viewsGivenAnEmptyDataTextShowWithTheirDefaults() {
        for (view in listOf(StepActiveView(activity), RhythmPracticeView(activity), TemplateView(activity))) {
            view.setDataJson("")
            activity.setContentView(view)
            assertTrue(view.childCount > 0)
        }
    }
}
