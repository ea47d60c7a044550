package com.torrerix.education

import android.content.Intent
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.activity.GuestsSeatedAddEventActivity
import com.torrerix.education.activity.GuestsSeatedGuestAddActivity
import com.torrerix.education.activity.GuestsSeatedTableActivity
import com.torrerix.education.data.Event
import com.torrerix.education.data.People
import com.torrerix.education.data.TableInfo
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.CipherUtil2
import unnamed.MmkvManager

/** Guests seating: an event or a guest typed into its add screen is stored; entries the screens check are refused. */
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

    private fun addGuest(name: String, phone: String, number: String, male: Boolean): GuestsSeatedGuestAddActivity {
        GuestsSeatedViewModel().saveEvents(context, listOf(Event(name = "Party", invited = 10)))
        val intent = Intent(context, GuestsSeatedGuestAddActivity::class.java)
            .putExtra(CipherUtil2.decrypt(""), BaseJsonViewData())
        val activity = Robolectric.buildActivity(GuestsSeatedGuestAddActivity::class.java, intent).setup().get()
        with(activity.binding) {
            this.name.setText(name)
            phNumber.setText(phone)
            this.number.setText(number)
            this.male.text = "M"
            if (male) radioGroup.check(this.male.id)
            done.performClick()
        }
        return activity
    }

    @Test
    fun guestIsAddedToTheEvent() {
        addGuest("Ann", "123", "2", true)
        val guest = GuestsSeatedViewModel().loadEvents(context)[0].peopleList.single()
        assertEquals(listOf("Ann", "M", "123"), listOf(guest.name, guest.gender, guest.phNumber))
        assertEquals(2, guest.number)
    }

    @Test
    fun guestWithoutNamePhoneCountOrGenderIsRefused() {
        for (args in listOf(listOf("", "1", "1", true), listOf("Ann", "", "1", true), listOf("Ann", "1", "0", true), listOf("Ann", "1", "1", false))) {
            val activity = addGuest(args[0] as String, args[1] as String, args[2] as String, args[3] as Boolean)
            assertFalse(activity.isFinishing)
            assertTrue(GuestsSeatedViewModel().loadEvents(context)[0].peopleList.isEmpty())
        }
    }

    @Test
    fun editInSearchResultOpensThatTable() {
        val tables = mutableListOf(TableInfo(mutableListOf(People(name = "Ann"))), TableInfo(mutableListOf(People(name = "Bob"))))
        GuestsSeatedViewModel().saveEvents(context, listOf(Event(name = "Party", tableList = tables)))
        val intent = Intent(context, GuestsSeatedTableActivity::class.java)
            .putExtra(CipherUtil2.decode(""), BaseJsonViewData().apply { themeColor = "#FF6600" })
        val activity = Robolectric.buildActivity(GuestsSeatedTableActivity::class.java, intent).setup().get()
        with(activity.binding) {
            editText.setText("Bob")
            searchButton.performClick()
            recycler.measure(600, 1200); recycler.layout(0, 0, 600, 1200)
            recycler.getChildAt(0).findViewById<View>(R.id.edit).performClick()
        }
        // the table's index is the last extra put under the shared key
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra(CipherUtil2.decode(""), -1))
    }
}
