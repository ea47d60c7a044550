package com.torrerix.education

import android.content.Intent
import com.torrerix.education.activity.StudyPlanMoreActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.StudyPlanData
import com.torrerix.education.data.StudyPlanViewData
import com.torrerix.education.dialog.StudyPlanAddDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CipherUtil
import unnamed.MmkvManager
import unnamed.StringDecoder

/** Study plan: a plan typed into the add dialog is stored and listed once on an open "more" screen; an incomplete one is not, and the "more" screen shows its empty view. */
@RunWith(RobolectricTestRunner::class)
class StudyPlanTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val viewData = StudyPlanViewData().apply { themeColor = "#3366FF"; bgColorStart = "#FFFFFF"; bgColorEnd = "#EEEEEE" }

    @Before
    fun clear() { MmkvManager.getInstance(context).clear() }

    /** [shown] false only creates the screen: a plan row parses a hidden colour as it is laid out. */
    private fun openMore(shown: Boolean = true): StudyPlanMoreActivity =
        Robolectric.buildActivity(StudyPlanMoreActivity::class.java,
            Intent(context, StudyPlanMoreActivity::class.java).putExtra(StringDecoder.decrypt(""), viewData))
            .let { if (shown) it.setup() else it.create() }.get()

    private fun storedPlans(): List<StudyPlanData> {
        val json = MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""), "")
        return if (json.isNullOrEmpty()) emptyList() else Gson().fromJson(json, object : TypeToken<List<StudyPlanData>>() {}.type)
    }

    private fun addPlan(title: String, more: StudyPlanMoreActivity = openMore()): StudyPlanAddDialog {
        val dialog = StudyPlanAddDialog(more, false, viewData = viewData)
        dialog.show()
        dialog.binding.edTitle.setText(title)
        dialog.binding.edDate.text = "2026-12-15"
        dialog.binding.edComplete.text = "done"
        dialog.binding.tvAddNow.performClick()
        return dialog
    }

    @Test
    fun addedPlanIsStored() {
        val dialog = addPlan("Read chapter 3")
        assertEquals(listOf(StudyPlanData("Read chapter 3", "2026-12-15", "done")), storedPlans())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun planWithoutTitleIsNotStored() {
        assertTrue(addPlan("").isShowing)
        assertTrue(storedPlans().isEmpty())
        val more = openMore()
        assertEquals(0, more.viewBinding.planRv.adapter!!.itemCount)
        assertEquals(android.view.View.VISIBLE, more.viewBinding.tvEmpty.visibility)
    }

    @Test
    fun openMoreScreenListsEachPlanOnceAfterAnAdd() {
        addPlan("Read chapter 3", openMore(shown = false))
        val more = openMore(shown = false)
        addPlan("Write notes", more)
        assertEquals(2, more.viewBinding.planRv.adapter!!.itemCount)
    }
}
