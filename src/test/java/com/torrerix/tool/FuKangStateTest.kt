package com.torrerix.tool

import android.content.Intent
import com.torrerix.tool.activity.FuKangStateKidsMoreActivity
import com.torrerix.tool.data.FuKangStateViewData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.RecordStore

/** Kids' state records: the more screen lists the stored records and keeps them when it is left. */
@RunWith(RobolectricTestRunner::class)
class FuKangStateTest {
    @Test
    fun moreScreenListsTheStoredRecordsAndKeepsThemWhenLeft() {
        val ctx = RuntimeEnvironment.getApplication()
        RecordStore().saveLongStringMap(ctx, mapOf(1L to "Happy"))
        val intent = Intent(ctx, FuKangStateKidsMoreActivity::class.java).putExtra("", FuKangStateViewData())
        val screen = Robolectric.buildActivity(FuKangStateKidsMoreActivity::class.java, intent).setup()
        assertEquals(1, screen.get().binding.recycler.adapter!!.itemCount)
        screen.pause().stop().destroy()
        assertEquals(mapOf(1L to "Happy"), RecordStore().loadLongStringMap(ctx))
    }
}
