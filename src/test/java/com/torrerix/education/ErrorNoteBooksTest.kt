package com.torrerix.education

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.activity.ErrorNoteBooksAddActivity
import com.torrerix.education.activity.ErrorNoteBooksDetailActivity
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CipherUtil2
import unnamed.MmkvManager

/** Error note books: a remark typed on the add screen is stored as a hand-added note, listed by age and shown in detail. */
@RunWith(RobolectricTestRunner::class)
class ErrorNoteBooksTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val viewData = KnowledgeParkourViewData().apply { themeColor = "#3366FF"; bgColorStart = "#FFFFFF"; bgColorEnd = "#EEEEEE" }
    private val viewModel = ErrorNoteBooksViewModel()

    @Before
    fun clear() { MmkvManager.getInstance(context).clear() }

    private fun save(remark: String): ErrorNoteBooksAddActivity {
        val add = Robolectric.buildActivity(ErrorNoteBooksAddActivity::class.java,
            Intent(context, ErrorNoteBooksAddActivity::class.java).putExtra(CipherUtil2.decrypt(""), viewData)).setup().get()
        add.binding.edRemark.setText(remark)
        add.binding.tvSave.performClick()
        return add
    }

    private fun stored(): List<ErrorNoteBooksData> {
        val json = viewModel.loadRecords(context, viewModel.threeKey())
        return if (json.isEmpty()) emptyList() else Gson().fromJson(json, object : TypeToken<List<ErrorNoteBooksData>>() {}.type)
    }

    @Test
    fun addedNoteIsListedAndShown() {
        assertTrue(save("Flip the divisor").isFinishing)
        val note = stored().single()
        assertEquals(ErrorNoteBooksEnum.NATIVE_LOAD, note.recordWay)

        viewModel.setFilter(ErrorNoteBooksViewModel.FilterTimeMill.Today)
        viewModel.updateNoteBooks(listOf(note, note.copy(recordDate = note.recordDate - 2 * 86_400_000L)))
        assertEquals(listOf(note), viewModel.noteBooks.value)

        val detail = Robolectric.buildActivity(ErrorNoteBooksDetailActivity::class.java,
            Intent(context, ErrorNoteBooksDetailActivity::class.java)
                .putExtra(CipherUtil2.decrypt("7UB4Hqh3NBt6WVN8jTGw"), viewData)
                .putExtra(CipherUtil2.decrypt("MLvhipA0ZyzfaZ2y"), note)).setup().get()
        assertEquals("Flip the divisor", detail.binding.edRemark.text.toString())
    }

    @Test
    fun emptyRemarkIsNotStored() {
        assertFalse(save("").isFinishing)
        assertTrue(stored().isEmpty())
    }
}
