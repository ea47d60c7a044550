package com.obraren.game.commongamenew

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.obraren.game.commongamenew.adapter.FragmentPageAdapter
import com.obraren.game.commongamenew.helper.TabFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        val pager = ViewPager2(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(pager)
        pager.adapter = FragmentPageAdapter(activity.supportFragmentManager, activity.lifecycle, tabs)
        pager.setCurrentItem(1, false)
        ShadowLooper.idleMainLooper()
        assertEquals(2, pager.adapter!!.itemCount)
        assertTrue(tabs[1].isResumed)
    }

    @Test
    fun pageScrolledOutOfRangeAndBackComesWithALiveModel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager2(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(pager)
        pager.adapter = FragmentPageAdapter(activity.supportFragmentManager, activity.lifecycle, List(5) { ModelPage() })
        for (page in listOf(0, 1, 2, 3, 4, 0)) {
            pager.setCurrentItem(page, false)
            ShadowLooper.idleMainLooper()
        }
        val shown = activity.supportFragmentManager.fragments.filterIsInstance<ModelPage>().single { it.isResumed }
        assertFalse(shown.model.cleared)
    }

    @Test
    fun tabFactoryMakesNoFragmentForAnUnknownTab() {
        assertNull(TabFactory.instance.createFragment(object : WebEventBridge { override fun sendTabData(tabName: String, data: org.json.JSONObject) {} }, "nick", "", false, "no-such-tab"))
    }
}

/** A page that keeps its state in a view model, which is cleared when the page is removed. */
class ModelPage : Fragment() {
    class Model : ViewModel() {
        var cleared = false
        override fun onCleared() { cleared = true }
    }

    val model by viewModels<Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model
    }
}
