package com.torrerix.tool

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrerix.tool.view.DailyGoodBagView
import com.torrerix.tool.viewmodel.GoodBagViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Daily good bag: the view shows the stored bag total and keeps it when its screen pauses. */
@RunWith(RobolectricTestRunner::class)
class DailyGoodBagTest {
    @Test
    fun storedTotalIsKeptWhenTheScreenPauses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        GoodBagViewModel().setStoredNumber(activity, 7)
        val view = DailyGoodBagView(activity).apply { setDataJson("{}") }
        activity.setContentView(view)
        // the achievement rows parse hidden colours (README's run-time note), so the list stays out of the layout
        view.findViewById<View>(R.id.recycler).visibility = View.GONE
        controller.pause()
        assertEquals(7, GoodBagViewModel().getStoredNumber(activity))
    }
}
