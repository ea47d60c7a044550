package com.torrerix.tool

import android.app.Activity
import com.torrerix.tool.view.FuShunPuzzleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Lucky puzzle: the view shows with no icons and with fewer icons than its three side pictures. */
@RunWith(RobolectricTestRunner::class)
class FuShunPuzzleTest {
    @Test
    fun viewShowsWithNoneOrFewIcons() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        for (icons in listOf("", """[{"url":"a"},{"url":"b"}]""")) {
            val view = FuShunPuzzleView(activity).apply { setDataJson("{}"); setDataListJson(icons) }
            activity.setContentView(view)
            assertEquals(1, view.childCount)
        }
    }
}
