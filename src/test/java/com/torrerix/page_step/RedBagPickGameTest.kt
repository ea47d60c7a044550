/*
 * A Robolectric test plays RedBagPickDialog to the end through its RecyclerView, clicking cards by
 * adapter position and reading each item's type and state from the adapter. It first turns two
 * cards of different types and checks that both turn back. It then turns each of the six type
 * pairs and checks that they stay open at state 1. Once every pair is open, the dialog must be
 * closed and the latest dialog must be a RedBagPickEndDialog.
 */
package com.torrerix.page_step

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.page_step.adapter.RedBagPickAdapter
import com.torrerix.page_step.dialog.RedBagPickDialog
import com.torrerix.page_step.dialog.RedBagPickEndDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The red-packet pick game: two turned cards of a kind stay open, two of different kinds turn back; all pairs win. */
@RunWith(RobolectricTestRunner::class)
class RedBagPickGameTest {
    @Test
    fun pairsMatchMismatchesTurnBackAndAllPairsWin() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RedBagPickDialog(activity)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = dialog.binding.pickRecycler
        val adapter = recycler.adapter as RedBagPickAdapter
        fun pick(position: Int) {
            // Measure and layout run before every pick so that view holders exist for each
            // position, including after the previous pick re-bound items.
            recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
            (recycler.findViewHolderForAdapterPosition(position) as RedBagPickAdapter.ViewHolder).card.performClick()
            // Half a second of idle time lets the delayed turn-back or match handling finish
            // before the next pick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        val items = adapter.items
        val first = 0
        // The first card whose type differs from card 0, so this pair is sure to mismatch.
        val other = items.indexOfFirst { it.type != items[first].type }
        pick(first); pick(other)
        // State 0 is face down: after the mismatch every card is back there.
        assertTrue(items.all { it.state == 0 })

        for (type in 1..6) {
            // Positions of all cards of this type; the first two are turned, and both must then
            // read state 1.
            val pair = items.indices.filter { items[it].type == type }
            pick(pair[0]); pick(pair[1])
            assertEquals(listOf(1, 1), pair.map { items[it].state })
        }
        assertFalse(dialog.isShowing)
        assertTrue(ShadowDialog.getLatestDialog() is RedBagPickEndDialog)
    }
}
