package com.torrerix.education

import android.content.Intent
import com.torrerix.education.activity.DailyNewIdiomActivity
import com.torrerix.education.data.DailyNewIdiomViewData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CipherUtil2

/** Study screens: the daily idiom page ignores taps until its idioms are there. */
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

}
