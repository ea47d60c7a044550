package com.torrerix.tool

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.tool.data.HappinessCalendarData
import com.torrerix.tool.dialog.HappinessCalendarDialog
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Happiness calendar dialog: a past day picked in the date picker is refused and the entry keeps its date. */
@RunWith(RobolectricTestRunner::class)
class HappinessCalendarDialogTest {
    @Test
    fun refusedPastDayKeepsTheEntrysDate() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000L
        var saved: HappinessCalendarData? = null
        val dialog = HappinessCalendarDialog(activity, true, "#FF3300", HappinessCalendarData(tomorrow, "Trip"), {}) { saved = it }
        dialog.show()
        dialog.binding.date.performClick()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).binding.run {
            datePicker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
            confirmButton.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.certain.performClick()
        assertEquals(tomorrow, saved?.date)
    }
}
