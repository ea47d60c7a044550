/*
 * Saves an empty health-check list through FuLeManagerViewModel, opens FuLeManagerHistoryActivity
 * on it and checks the history list's adapter and its emp view.
 */
package com.torrerix.tool

import android.content.Intent
import android.view.View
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

/** Health records: with no stored blood-pressure and sugar checks the check history shows its empty picture. */
@RunWith(RobolectricTestRunner::class)
class HealthRecordTest {
    @Test
    fun historyWithoutChecksShowsTheEmptyPicture() {
        val ctx = RuntimeEnvironment.getApplication()
        // Saving an explicit empty list, rather than saving nothing, fixes the stored state before
        // the screen reads it during setup().
        FuLeManagerViewModel().saveHealthyDataList(ctx, emptyList<HealthyData>())
        val intent = Intent(ctx, FuLeManagerHistoryActivity::class.java).putExtra("", BaseJsonViewData())
        val screen = Robolectric.buildActivity(FuLeManagerHistoryActivity::class.java, intent).setup().get()
        // adapter!! fails with a NullPointerException if setup() never attached an adapter; zero
        // items together with a VISIBLE emp view is the expected empty state.
        assertEquals(0, screen.binding.recycler.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.binding.emp.visibility)
    }
}
