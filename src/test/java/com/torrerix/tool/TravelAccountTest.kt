package com.torrerix.tool

import android.os.Looper
import android.view.View
import com.torrerix.tool.activity.TravelAccountActivity
import com.torrerix.tool.adapter.TravelClassificationAdapter
import com.torrerix.tool.dialog.TravelManifestAddDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager

/** Travel spending: deleting a category placed before the chosen one keeps the same category chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class TravelAccountTest {
    @Before
    fun emptyStore() {
        MmkvManager.getInstance(RuntimeEnvironment.getApplication(), "").clear()
    }

    @Test
    fun deletingAnEarlierCategoryKeepsTheChosenOne() {
        val activity = Robolectric.buildActivity(TravelAccountActivity::class.java).setup().get()
        val rv = activity.binding.recyclerView
        val adapter = rv.adapter as TravelClassificationAdapter
        fun row(position: Int): View {
            shadowOf(Looper.getMainLooper()).idle()
            return rv.findViewHolderForAdapterPosition(position)!!.itemView
        }
        for (name in listOf("Food", "Tips")) {
            row(adapter.itemCount - 1).performClick()
            val dialog = ShadowDialog.getLatestDialog() as TravelManifestAddDialog
            dialog.binding.editText.setText(name)
            dialog.binding.certainButton.performClick()
        }
        row(8).performClick()
        row(7).findViewById<View>(R.id.close).performClick()
        assertEquals("Tips", adapter.data[adapter.selectedPosition].name)
    }
}
