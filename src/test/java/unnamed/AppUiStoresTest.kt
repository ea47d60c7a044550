/*
 * Checks the preference-backed stores used by the travel and music screens. Luggage is kept per
 * project, and a project is replaced by its id. Trip length is counted from dotted dates. The last
 * played music is saved and read back. Each call goes straight through the application context, so
 * state exists only through the stores themselves.
 */
package unnamed

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.page.travel.bean.LuggageItemBean
import com.page.travel.bean.TravelProjectBean
import com.torrerix.education.data.Music
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUiStoresTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun luggageIsStoredPerProjectAndAnItemOfTheSameNameIsReplacedAtTheEnd() {
        LuggageStore.saveLuggage(context, "trip1", LuggageItemBean("passport", 0, "trip1"))
        LuggageStore.saveLuggage(context, "trip1", LuggageItemBean("charger", 0, "trip1"))
        // A second "passport" replaces the first and moves to the end, so charger comes first and
        // the replacement keeps its new value 1.
        LuggageStore.saveLuggage(context, "trip1", LuggageItemBean("passport", 1, "trip1"))
        assertEquals(
            listOf(LuggageItemBean("charger", 0, "trip1"), LuggageItemBean("passport", 1, "trip1")),
            LuggageStore.getLuggageList(context, "trip1")
        )
        // Deletion matches the item by equality with the given bean.
        LuggageStore.deleteLuggage(context, "trip1", LuggageItemBean("charger", 0, "trip1"))
        assertEquals(listOf("passport"), LuggageStore.getLuggageList(context, "trip1").map { it.luggageName })
        // A project with no luggage gives an empty list, not null.
        assertEquals(emptyList<LuggageItemBean>(), LuggageStore.getLuggageList(context, "trip2"))
    }

    @Test
    fun aSavedProjectReplacesTheOneWithItsIdInPlace() {
        TravelProjectStore.appendProject(context, TravelProjectBean("Beach", 0, "a", "2024.05.01", "2024.05.03"))
        TravelProjectStore.appendProject(context, TravelProjectBean("Hills", 0, "b", "2024.06.01", "2024.06.01"))
        // Saving with id "a" replaces "Beach" where it stood, so "Sea" stays first.
        TravelProjectStore.saveProject(context, TravelProjectBean("Sea", 0, "a", "2024.05.01", "2024.05.04"))
        assertEquals(listOf("Sea", "Hills"), TravelProjectStore.getProjects(context).map { it.projectName })
    }

    @Test
    fun tripDaysCountBothEndsAndRejectOtherFormats() {
        // The same day counts as 1, since both ends count.
        assertEquals(1, TravelProjectStore.countTripDays("2024.06.01", "2024.06.01"))
        // Start and end may come in either order: 05.03 to 05.01 is still 3 days.
        assertEquals(3, TravelProjectStore.countTripDays("2024.05.03", "2024.05.01"))
        // Dates with dashes instead of dots throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { TravelProjectStore.countTripDays("2024-05-01", "2024.05.03") }
    }

    @Test
    fun theLastPlayedMusicIsReadBack() {
        // Before anything is saved, there is no last played music (null).
        assertNull(MusicHistoryStore.getLastPlayed(context))
        MusicHistoryStore.saveLastPlayed(context, Music(name = "Rain", url = "http://127.0.0.1/rain.mp3"))
        assertEquals("Rain", MusicHistoryStore.getLastPlayed(context)?.name)
    }
}
