package com.torrerix.component

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.activity.SimpleWebActivity
import com.torrerix.component.view.WalkEasilyDrinkView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.MmkvManager

/** On a new day the water view shows the default plan with nothing drunk, and its first cup takes the next drink. */
@RunWith(RobolectricTestRunner::class)
class WalkEasilyDrinkViewTest {
    @Test
    fun newDayShowsTheResetCountAndStartsAtTheFirstCup() {
        val activity = Robolectric.buildActivity(SimpleWebActivity::class.java).setup().get()
        // the view's keys are hidden strings (all empty here): one stored 3 stands for an earlier day's count, cups and cup
        MmkvManager.getInstance(activity).putInt("", 3)
        val view = WalkEasilyDrinkView(activity).apply { setDataJson("{}") }
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(720, 1200)) })
        ShadowLooper.idleMainLooper()
        val have = view.findViewById<TextView>(R.id.drink_have)
        assertEquals("0/1200", have.text.toString())
        view.findViewById<RecyclerView>(R.id.drink_recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("200/1200", have.text.toString())
    }
}
