package com.torrerix.tool

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.activity.FuLeManagerHistoryActivity
import com.torrerix.tool.data.HealthyData
import com.torrerix.tool.viewmodel.FuLeManagerViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Health records: with no stored blood-pressure and sugar checks the check history shows its empty picture; a check with no levels set shows its row. */
@RunWith(RobolectricTestRunner::class)
class HealthRecordTest {
    private fun history(checks: List<HealthyData>): FuLeManagerHistoryActivity {
        val ctx = RuntimeEnvironment.getApplication()
        FuLeManagerViewModel().saveHealthyDataList(ctx, checks)
        val intent = Intent(ctx, FuLeManagerHistoryActivity::class.java).putExtra("", BaseJsonViewData())
        return Robolectric.buildActivity(FuLeManagerHistoryActivity::class.java, intent).setup().get()
    }

    @Test
    fun historyWithoutChecksShowsTheEmptyPicture() {
        val screen = history(emptyList())
        assertEquals(0, screen.binding.recycler.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.binding.emp.visibility)
    }

    @Test
    fun checkWithNoLevelsShowsItsRow() {
        val recycler = history(listOf(HealthyData("2024-05-01"))).binding.recycler
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        assertEquals("2024-05-01", recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.date).text.toString())
    }
}
