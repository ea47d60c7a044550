package com.torrerix.education

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrerix.education.dialog.ExcellenceCalendarDialog
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Excellence plan calendar: its back arrow picks the day before the one it opened on. */
@RunWith(RobolectricTestRunner::class)
class ExcellenceCalendarDialogTest {
    @Test
    fun backArrowPicksThePreviousDay() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val day = Calendar.getInstance().apply { set(2025, Calendar.MAY, 15, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        var picked = 0L
        val dialog = ExcellenceCalendarDialog(activity, day, activity, "#3366FF") { picked = it }
        // the day cells parse hidden colours (README's run-time note), so the month grid stays out of the layout
        dialog.getBinding().recycler.visibility = View.GONE
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.getBinding().back.performClick()
        dialog.getBinding().certain.performClick()
        assertEquals(day - 24 * 60 * 60 * 1000L, picked)
    }
}
