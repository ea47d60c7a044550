/*
 * Exercises the driving-question view models on the DatabaseProvider SQLite store and the
 * SignBoomAllView game in a bare AppCompat activity. The view models' results arrive
 * asynchronously, so waitFor polls a condition, draining the main looper each round, until it
 * holds or about three seconds of sleeping pass. question() always sets answer 2, so choosing
 * option 2 is right and any other option is wrong.
 */
package com.torrerix.traffic

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.component.database.driverTest.DriverTest
import com.torrerix.traffic.dialog.BoomDialogFirst
import com.torrerix.traffic.view.SignBoomAllView
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import com.torrerix.traffic.viewmodel.DriverTestExamViewModel
import com.torrerix.traffic.viewmodel.DriverTestViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Driving-test practice and simulated exam on the question bank (SQLite); the sign-matching game reads its JSON and ends its round when the minute runs out. */
@RunWith(RobolectricTestRunner::class)
class DriverPracticeTest {
    private fun waitFor(check: () -> Boolean) {
        // 300 rounds of 10 ms sleep bound the wait; idling first lets results posted to the main
        // thread land before the check.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        // Throwing AssertionError makes a timeout a test failure, not an error.
        throw AssertionError("condition not met")
    }

    private fun question(n: Int, type: Int) = DriverQuestion(type = type, question = "Q$n", optionList = listOf("a", "b", "c", "d"), answer = 2)

    /** A right answer is stored as right (1), a wrong one as wrong (2); deleting it from the wrong list clears it. */
    @Test
    fun answeringAPracticeQuestionStoresTheResult() {
        // The provider needs a context before its DAOs are touched.
        DatabaseProvider.setContext(RuntimeEnvironment.getApplication())
        DatabaseProvider.driverQuestionDao.insertAll(listOf(question(1, 1), question(2, 1)))
        val vm = DriverExerciseViewModel()
        vm.getQuestionsByType(1, 2)
        waitFor { vm.questions.value.size >= 2 }
        // Questions are found by their text rather than assumed positions, since the test does not
        // fix the order the view model lists them in.
        val right = vm.questions.value.indexOfFirst { it.question == "Q1" }
        val wrong = vm.questions.value.indexOfFirst { it.question == "Q2" }
        vm.selectOption(right, 2)
        // Option 4 against answer 2 is wrong, so that question's firstResult becomes 2 and
        // myAnswer keeps 4; option 2 on the other gives 1.
        vm.selectOption(wrong, 4)
        waitFor { vm.questions.value[right].firstResult == 1 && vm.questions.value[wrong].firstResult == 2 }
        assertEquals(4, vm.questions.value[wrong].myAnswer)
        vm.deleteWrongQuestion(2, vm.questions.value[wrong].id)
        // After the delete that question's firstResult returns to 0.
        waitFor { vm.questions.value[wrong].firstResult == 0 }
    }

    /** The exam draws 50 subject-four questions; answers are marked, the submitted result is kept in the records. */
    @Test
    fun simulatedExamMarksAnswersAndKeepsTheResult() {
        DatabaseProvider.setContext(RuntimeEnvironment.getApplication())
        // Sixty questions of type 2 are inserted, more than the 50 the exam draws, so the draw has
        // to take a subset.
        DatabaseProvider.driverQuestionDao.insertAll((1..60).map { question(it, 2) })
        val exam = DriverTestExamViewModel()
        exam.loadQuestionsByType(2)
        waitFor { exam.questions.value.size == 50 }
        // A freshly drawn exam has no answers and no marks.
        assertTrue(exam.questions.value.all { it.firstResult == 0 && it.myAnswer == 0 })
        exam.selectOption(0, 2)
        exam.selectOption(1, 3)
        waitFor { exam.questions.value[1].firstResult == 2 }
        // Only question 1's mark is waited for; question 0's mark, set by the earlier call, is
        // expected to be in place by then.
        assertEquals(1, exam.questions.value[0].firstResult)
        // The score is checked both through DriverTestViewModel's list and directly through the
        // DAO's Flow.
        exam.submit(DriverTest(sub = 2, score = 94))
        val records = DriverTestViewModel()
        records.initData()
        waitFor { records.getSub2List().value.any { it.score == 94 } }
        runBlocking { assertTrue(DatabaseProvider.driverTestDao.getAllDriverTest().first().any { it.sub == 2 && it.score == 94 }) }
    }

    /** The sign-matching view takes its JSON (theme colour); when its minute runs out the round's end dialog shows. */
    @Test
    fun signMatchingRoundEndsWhenItsMinuteRunsOut() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.setContentView(SignBoomAllView(activity).apply { setDataJson("""{"themeColor":"#1E88E5"}""") })
        // 61 s of simulated time is one second past the round's minute, so BoomDialogFirst is
        // expected as the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(ShadowDialog.getLatestDialog() is BoomDialogFirst)
    }
}
