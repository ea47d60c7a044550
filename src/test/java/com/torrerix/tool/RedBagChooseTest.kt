package com.torrerix.tool

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.torrerix.tool.view.RedBagChoosView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Red bag choice: a view given an empty list of red bags lays out with no pages. */
@RunWith(RobolectricTestRunner::class)
class RedBagChooseTest {
    @Test
    fun emptyListLaysOutWithNoPages() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val view = RedBagChoosView(activity).apply { setDataListJson("[]") }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec); view.layout(0, 0, 1000, 1000)
        assertEquals(0, view.findViewById<ViewPager2>(R.id.viewPager22).adapter!!.itemCount)
    }
}
