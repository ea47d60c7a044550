/*
 * Seeds the red-bag store through RedBagMemoryViewModel and opens RedBagMemorySearchActivity on
 * it, once with two red bags and once with none, checking the list's item count and the emp view.
 */
package com.torrerix.tool

import android.content.Intent
import android.view.View
import com.torrerix.tool.activity.RedBagMemorySearchActivity
import com.torrerix.tool.data.MemoryRedBagData
import com.torrerix.tool.data.RedBagMemoryViewData
import com.torrerix.tool.viewmodel.RedBagMemoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Red bag memories: the search screen lists the stored red bags, or shows its empty picture when there are none. */
@RunWith(RobolectricTestRunner::class)
class RedBagMemoryTest {
    private fun search(stored: List<MemoryRedBagData>): RedBagMemorySearchActivity {
        val ctx = RuntimeEnvironment.getApplication()
        // The store is written before buildActivity(...).setup(), so the screen's first load
        // already sees the given list.
        RedBagMemoryViewModel().saveRedBags(ctx, stored)
        val intent = Intent(ctx, RedBagMemorySearchActivity::class.java).putExtra("", RedBagMemoryViewData())
        return Robolectric.buildActivity(RedBagMemorySearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun listsTheStoredRedBags() {
        val screen = search(listOf(MemoryRedBagData("2024-02-10", "Spring", "", "Mum", "88", "New year"),
            MemoryRedBagData("2024-05-01", "Birthday", "", "Dad", "66", "Cake")))
        assertEquals(2, screen.binding.recycler.adapter!!.itemCount)
        // With items present emp is expected INVISIBLE, not GONE, so it keeps its layout space;
        // the check fails if the screen uses GONE.
        assertEquals(View.INVISIBLE, screen.binding.emp.visibility)
    }

    @Test
    fun showsTheEmptyPictureWithoutRedBags() {
        val screen = search(emptyList())
        assertEquals(0, screen.binding.recycler.adapter!!.itemCount)
        // No stored red bags: an empty adapter and a VISIBLE emp view.
        assertEquals(View.VISIBLE, screen.binding.emp.visibility)
    }
}
