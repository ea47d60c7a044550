/*
 * Hosts the custom views HuiFuWorkShopView and WhiteNoiseView inside a bare AppCompatActivity and
 * checks what their lists show and what a tap does. setUp themes and starts the activity, then
 * clears the MMKV store, so the first workshop card finds no saved packets. shown() sets a view as
 * content and drains the main looper so posted work runs before any assertion. The workshop test
 * saves two packets through RedPacketWorkShopViewmodel and builds a second card to read them.
 */
package com.torrerix.tool

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrerix.tool.activity.RedPacketWorkShopActivity
import com.torrerix.tool.adapter.RedPacketEditAdapter
import com.torrerix.tool.data.RedPacketWorkShopData
import com.torrerix.tool.view.HuiFuWorkShopView
import com.torrerix.tool.view.WhiteNoiseView
import com.torrerix.tool.viewmodel.RedPacketWorkShopViewmodel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MmkvManager

/** The workshop card lists the red packets the workshop stored (its empty picture only when there are none) and
 *  opens the workshop on one; the white-noise card lists the sounds of its data and marks the one picked. */
@RunWith(RobolectricTestRunner::class)
class RedPacketWorkShopTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme has to be set on the unstarted activity, before setup() runs onCreate, because
        // AppCompatActivity refuses to start under a non-AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
        MmkvManager.getInstance(activity).clear()
    }

    private fun <T : View> shown(view: T): T = view.also {
        activity.setContentView(it)
        // Robolectric's main looper is paused, so work the view posts while attaching only runs
        // when the looper is idled here.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun workshopCardListsStoredPacketsAndOpensWorkshop() {
        // Only a theme colour is given; with the store just cleared the card's list is empty, so
        // emp is VISIBLE.
        val empty = shown(HuiFuWorkShopView(activity).apply { setDataJson("""{"themeColor":"#E53935"}""") })
        val emptyImage = empty.findViewById<View>(R.id.emp)
        assertEquals(View.VISIBLE, emptyImage.visibility)

        val packets = listOf(RedPacketWorkShopData("Spring", "/p/1.png"), RedPacketWorkShopData("Luck", "/p/2.png", "/e.gif"))
        // The packets are saved before a second card is built, so the test never depends on the
        // first card reloading the store.
        RedPacketWorkShopViewmodel().apply { shopHistory.addAll(packets); saveShopHistory(activity) }
        val card = shown(HuiFuWorkShopView(activity).apply { setDataJson("""{"themeColor":"#E53935"}""") })
        val list = card.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        // List equality is element by element, so the adapter must hold both packets in the order
        // they were saved.
        assertEquals(packets, (list.adapter as RedPacketEditAdapter).data)
        assertEquals(View.INVISIBLE, card.findViewById<View>(R.id.emp).visibility)

        // measure and layout give the RecyclerView a size so it binds rows; without them
        // findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping the second packet records a start of RedPacketWorkShopActivity, taken from the
        // shadow rather than launched.
        assertEquals(RedPacketWorkShopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun whiteNoiseCardListsSoundsAndMarksThePickedOne() {
        val card = shown(WhiteNoiseView(activity))
        card.setDataListJson("""[{"title":"Rain","content":"soft","sounds":"a.mp3"},{"title":"Sea","content":"waves","sounds":"b.mp3"}]""")
        val list = card.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcy_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Sea", second.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        // Before any tap no sound is picked, so the second row's select_mask is GONE.
        assertEquals(View.GONE, second.findViewById<View>(R.id.select_mask).visibility)

        second.performClick()
        // Measuring and laying out again rebinds the rows after the tap; the tapped row then shows
        // its mask and row 0 stays GONE, so only one row is marked.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.select_mask).visibility)
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.select_mask).visibility)
    }
}
