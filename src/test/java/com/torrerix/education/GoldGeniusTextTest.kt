package com.torrerix.education

import android.content.Intent
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.activity.GoldGeniusTextActivity
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.viewmodel.GoldGeniusTextViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.CipherUtil2

/** Gold-genius texts: the screen opens on the first unlearned text and stores it as learned; once all are learned, next
 *  goes round to the first text again, also after the completion dialog was dismissed. */
@RunWith(RobolectricTestRunner::class)
class GoldGeniusTextTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun text(name: String, learned: Boolean = false) =
        GoldGeniusTextData(name, listOf("w1", "w2"), listOf("i1", "i2"), "story of $name", learned)

    @Test
    fun opensOnFirstUnlearnedTextAndStoresItLearned() {
        val store = GoldGeniusTextViewModel()
        store.saveTexts(context, Gson().toJson(listOf(text("A", learned = true), text("B"), text("C"))))
        val viewData = BaseJsonViewData().apply { themeColor = "#3366FF" }
        val controller = Robolectric.buildActivity(GoldGeniusTextActivity::class.java,
            Intent(context, GoldGeniusTextActivity::class.java).putExtra(CipherUtil2.decrypt(""), viewData)).setup()
        val page = controller.get()
        assertEquals("B", page.binding.zi.text.toString())
        assertEquals("story of B", page.binding.story.text.toString())

        controller.pause()
        assertEquals(listOf(true, true, false), store.loadTexts(context).map { it.isLearned })
    }

    @Test
    fun nextAfterTheDismissedCompletionDialogStartsOver() {
        GoldGeniusTextViewModel().saveTexts(context, Gson().toJson(listOf(text("A", learned = true), text("B"))))
        val viewData = BaseJsonViewData().apply { themeColor = "#3366FF" }
        val page = Robolectric.buildActivity(GoldGeniusTextActivity::class.java,
            Intent(context, GoldGeniusTextActivity::class.java).putExtra(CipherUtil2.decrypt(""), viewData)).setup().get()
        page.binding.next.performClick()
        ShadowDialog.getLatestDialog().dismiss()
        page.binding.next.performClick()
        assertEquals("A", page.binding.zi.text.toString())
    }
}
