package com.torrerix.education

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.CompoundButton
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.adapter.HobbyRecordAdapter1
import com.torrerix.education.adapter.WrongNotesSelectPicturesAdapter
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.db.notes.WrongNotesDao
import com.torrerix.education.dialog.WrongNotesAddSubjectDialog
import com.torrerix.education.view.IdiomPlainView
import com.torrerix.education.viewmodel.WrongNotesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Education views, adapters and dialogs: a card shows the idiom it is given, a hobby list shows today's checks and passes taps on, a dialog hands back the subject typed in, a note's picture row gets its add slot back. */
@RunWith(RobolectricTestRunner::class)
class EducationViewsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun idiomCardShowsTheGivenIdiom() {
        val view = IdiomPlainView(activity)
        view.setDataListJson("""[{"phrase":"画龙点睛","pinyin":"hua,long,dian,jing","definition":"key touch","example":"an example"}]""")
        val texts = listOf(
            com.torrerix.education.R.id.text1, com.torrerix.education.R.id.text4,
            com.torrerix.education.R.id.text22, com.torrerix.education.R.id.shiyi, com.torrerix.education.R.id.shili
        ).map { view.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("画", "睛", "long", "key touch", "an example"), texts)
    }

    @Test
    fun hobbyListShowsTodaysChecksAndPassesBoxTaps() {
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        val adapter = HobbyRecordAdapter1()
        var tapped = -1
        adapter.setOnItemChildClickListener { _, v, position -> if (v.id == com.torrerix.education.R.id.box) tapped = position }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(600, 1200)) })
        adapter.setList(listOf(HobbyCheckData("Read", true, "2026-01-01", 1, listOf(1)), HobbyCheckData("Run", true, "2026-01-01", 1, listOf(1), mutableMapOf(today to 1))))
        list.measure(600, 1200); list.layout(0, 0, 600, 1200)
        val boxes = (0 until list.childCount).map { list.getChildAt(it).findViewById<CompoundButton>(com.torrerix.education.R.id.box) }
        assertEquals(listOf(false, true), boxes.map { it.isChecked })
        assertEquals("Run", list.getChildAt(1).findViewById<TextView>(com.torrerix.education.R.id.container).text.toString())
        boxes[1].performClick()
        assertEquals(1, tapped)
    }

    @Test
    fun subjectDialogHandsBackNameAndIconOnlyWhenBothAreGiven() {
        val results = mutableListOf<Pair<WrongNoteSubjectIconType, String>>()
        val dialog = WrongNotesAddSubjectDialog(activity, BaseJsonViewData())
        dialog.setOnSubmitListener { type, name -> results.add(type to name) }
        dialog.show()
        dialog.binding.subjectName.setText("Math")
        dialog.binding.confirm.performClick()
        assertTrue(results.isEmpty() && dialog.isShowing)
        dialog.setIconType(WrongNoteSubjectIconType.Icon3)
        dialog.binding.subjectName.setText(" ")
        dialog.binding.confirm.performClick()
        assertTrue(results.isEmpty())
        dialog.binding.subjectName.setText("Math")
        dialog.binding.confirm.performClick()
        assertEquals(listOf(WrongNoteSubjectIconType.Icon3 to "Math"), results)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun removingOneOfThreePicturesBringsBackTheAddSlot() {
        val dao = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WrongNotesDao::class.java)) { _, _, _ -> MutableLiveData<Any>() } as WrongNotesDao
        val adapter = WrongNotesSelectPicturesAdapter(viewModel = WrongNotesViewModel(dao), actionMode = WrongNotesViewModel.ActionMode.Add)
        (1..3).forEach { adapter.addPicture(WrongNotesPictureEntity(uri = "content://pictures/$it")) }
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, 0)
        holder.binding.remove.performClick()
        assertEquals(listOf("content://pictures/2", "content://pictures/3"), adapter.getSelectedPictures().map { it.uri })
        assertEquals(3, adapter.itemCount)
    }
}
