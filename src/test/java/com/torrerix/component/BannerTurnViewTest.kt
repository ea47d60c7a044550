/*
 * Hosts BannerTurnView in ComponentTabActivity with three JSON entries, clicks its arrow views and
 * reads the banner's current item before and after each click.
 */
package com.torrerix.component

import android.widget.FrameLayout
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.view.BannerTurnView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The banner of pages given as JSON turns to the next page with its up arrow and back with its back arrow. */
@RunWith(RobolectricTestRunner::class)
class BannerTurnViewTest {
    @Test
    fun arrowsTurnThePages() {
        val activity = Robolectric.buildActivity(ComponentTabActivity::class.java).setup().get()
        val view = BannerTurnView(activity)
        // Three entries with an empty jumpUrl give enough pages to step both ways from the start.
        view.setDataListJson("""[{"jumpUrl":""},{"jumpUrl":""},{"jumpUrl":""}]""")
        // Fixed 720 x 1200 px layout params give the banner a size once it is laid out; idling the
        // looper then runs that pending layout.
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(720, 1200)) })
        ShadowLooper.idleMainLooper()
        // The start item is read rather than assumed, since the banner may not begin at 0; both
        // assertions are relative to it.
        val start = view.binding.banner.currentItem
        view.binding.up.performClick()
        assertEquals(start + 1, view.binding.banner.currentItem)
        view.binding.back.performClick()
        // After one up click, two back clicks end one below the start: start+1, then start, then
        // start-1.
        view.binding.back.performClick()
        assertEquals(start - 1, view.binding.banner.currentItem)
    }
}
