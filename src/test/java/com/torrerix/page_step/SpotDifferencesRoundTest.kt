/*
 * A Robolectric test adds SpotDifferencesFragment to a bare activity and plays one round through
 * its SpotDifferencesAdapter. The word pairs are filled in before the fragment is attached, so the
 * first board is dealt from them. odd finds the single word that appears exactly once. Tapping
 * that word must replace the 3×3 board with a 4×4 one whose odd word is different.
 */
package com.torrerix.page_step

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.torrerix.page_step.adapter.SpotDifferencesAdapter
import com.torrerix.page_step.fragment.SpotDifferencesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Spot the differences: one target word hides among decoys; tapping it wins the round and deals a bigger board
 *  around another target word. */
@RunWith(RobolectricTestRunner::class)
class SpotDifferencesRoundTest {
    @Test
    fun tappingTheOddWordWinsTheRoundAndDealsABiggerBoard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SpotDifferencesFragment()
        // the game's word pairs are hidden strings, empty at run time: the test gives them
        for (i in fragment.wordPairs.indices) fragment.wordPairs[i] = if (i % 2 == 0) "日" to "目" else "未" to "末"
        // The pairs are set above before this attach, so the board dealt on attach is built from
        // them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val recycler = fragment.binding.recycler
        val adapter = recycler.adapter as SpotDifferencesAdapter
        // single throws unless exactly one word occurs once, so this also checks that the board
        // has one target and the rest are decoys.
        fun odd(board: List<String>) = board.single { word -> board.count { it == word } == 1 }

        val board = adapter.data.toList()
        // Nine cells: a 3×3 board.
        assertEquals(9, board.size)
        val target = odd(board)
        // Laying out the list by hand makes the target's view holder exist so it can be clicked.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(board.indexOf(target))!!.itemView.performClick()
        // 700 ms of idle time covers the delay before the next board is dealt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

        val next = adapter.data.toList()
        // Sixteen cells: the next board is 4×4.
        assertEquals(16, next.size)
        assertNotEquals(target, odd(next))
    }
}
