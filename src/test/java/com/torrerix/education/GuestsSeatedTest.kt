package com.torrerix.education

import android.content.Intent
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.activity.GuestsSeatedAddEventActivity
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.CipherUtil2
import unnamed.MmkvManager

/** Guests seating: an event typed into the add screen is stored; entries the screen checks are refused. */
@RunWith(RobolectricTestRunner::class)
class GuestsSeatedTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun clear() { MmkvManager.getInstance(context).clear() }

    private fun addEvent(name: String, invited: String): GuestsSeatedAddEventActivity {
        val viewData = BaseJsonViewData().apply { themeColor = "#FF6600" }
        val intent = Intent(context, GuestsSeatedAddEventActivity::class.java).putExtra(CipherUtil2.decode(""), viewData)
        val activity = Robolectric.buildActivity(GuestsSeatedAddEventActivity::class.java, intent).setup().get()
        with(activity.binding) {
            nameInput.setText(name)
            themeButton.text = "wedding"
            dateButton.text = "2026-12-24"
            locationInput.setText("hall")
            asdInput.setText(invited)
            doneButton.performClick()
        }
        return activity
    }

    @Test
    fun addedEventIsStored() {
        val before = GuestsSeatedViewModel().loadEvents(context).size
        val activity = addEvent("Party", "12")
        val events = GuestsSeatedViewModel().loadEvents(context)
        assertEquals(before + 1, events.size)
        assertEquals("Party", events[0].name)
        assertEquals(12, events[0].invited)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyNameZeroOrNonNumericGuestsAreRefused() {
        for ((name, invited) in listOf("" to "3", "Party" to "0", "Party" to "many")) {
            val before = GuestsSeatedViewModel().loadEvents(context).size
            ShadowToast.reset()
            val activity = addEvent(name, invited)
            assertNotNull(ShadowToast.getLatestToast())
            assertFalse(activity.isFinishing)
            assertEquals(before, GuestsSeatedViewModel().loadEvents(context).size)
        }
    }
}
