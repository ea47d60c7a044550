/*
 * Two Robolectric checks on the tab code. The first hosts a ViewPager2 in a real FragmentActivity,
 * gives FragmentPageAdapter a list of two bare fragments and turns to page 1. The second asks
 * TabFactory for a tab name it does not know, passing a no-op WebEventBridge, and expects no
 * fragment back.
 */
package com.obraren.game.commongamenew

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.obraren.game.commongamenew.adapter.FragmentPageAdapter
import com.obraren.game.commongamenew.helper.TabFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.WebEventBridge

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    @Test
    fun pageAdapterShowsItsFragmentsInOrder() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tabs = listOf(Fragment(), Fragment())
        // ViewPager2 needs a view id before its adapter can add page fragments, so the pager gets
        // a freshly generated id.
        val pager = ViewPager2(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(pager)
        pager.adapter = FragmentPageAdapter(activity.supportFragmentManager, activity.lifecycle, tabs)
        pager.setCurrentItem(1, false)
        // Idling the main looper lets the posted layout and fragment work run before the checks
        // read the pager and the fragment states.
        ShadowLooper.idleMainLooper()
        assertEquals(2, pager.adapter!!.itemCount)
        // Page 1 shows tabs[1] only because the adapter presents the given list in its order, so
        // being resumed here ties the list index to the page index.
        assertTrue(tabs[1].isResumed)
    }

    @Test
    fun tabFactoryMakesNoFragmentForAnUnknownTab() {
        assertNull(TabFactory.instance.createFragment(object : WebEventBridge { override fun sendTabData(tabName: String, data: org.json.JSONObject) {} }, "nick", "", false, "no-such-tab"))
    }
}
