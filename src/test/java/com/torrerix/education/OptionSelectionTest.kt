package com.torrerix.education

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.view.RoundCircleView
import com.torrerix.education.adapter.IdiomErrorNoteOptionsAdapter
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.dialog.ZhiZhiImgDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Lists that mark one picked item: only the picked item is marked, also after rows are reused or the pick is cleared. */
@RunWith(RobolectricTestRunner::class)
class OptionSelectionTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun layout(list: RecyclerView) { list.measure(600, 1200); list.layout(0, 0, 600, 1200) }
    private fun row(list: RecyclerView, i: Int) = list.layoutManager!!.findViewByPosition(i)!!

    @Test
    fun imageDialogMarksOnlyTheLastPickedImage() {
        val viewData = ZhiZhiViewData()
        val dialog = ZhiZhiImgDialog(activity, viewData) {}
        dialog.show()
        val list = dialog.binding.recyclerView
        for (pick in listOf(14, 13)) { layout(list); row(list, pick).performClick(); layout(list) }
        val marked = (0 until 15).filter {
            row(list, it).findViewById<RoundCircleView>(R.id.container).strokeColor == Color.parseColor(viewData.themeColor)
        }
        assertEquals(listOf(13), marked)
    }

    @Test
    fun errorNoteOptionsShowTheSelectedOptionUntilCleared() {
        val adapter = IdiomErrorNoteOptionsAdapter(KnowledgeParkourViewData())
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(600, 1200)) })
        adapter.setList(listOf("one", "two", "three"))
        fun colors() = (0..2).map { (row(list, it).findViewById<View>(R.id.container).background as GradientDrawable).color!!.defaultColor }
        adapter.setSelectedPosition(1); layout(list)
        val shown = colors()
        assertEquals(shown[0], shown[2])
        assertNotEquals(shown[0], shown[1])
        adapter.clearSelection(); layout(list)
        assertEquals(1, colors().toSet().size)
    }
}
