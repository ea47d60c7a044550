package com.torrerix.education

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.activity.ExtraTodoAddActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ExtraTodoEntity
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.databinding.EducationItemExtraTodoBinding
import com.torrerix.education.dialog.AddIdiomTypeDialog
import com.torrerix.education.view.ExtraTodoItemBinder
import com.torrerix.education.view.ExtraTodoView
import com.torrerix.education.view.IdiomNoteView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager
import unnamed.StringDecoder

/** Idiom notes: the type row shows its tab and the add cell, which opens the add-type dialog; a typed type is stored
 *  next to the others (or as the first), an empty one is not. Extra todo: a todo entry is shown in its item and opens for editing. */
@RunWith(RobolectricTestRunner::class)
class IdiomNoteAndTodoTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }.setup().get()

    private fun laidOut(rv: RecyclerView) = rv.apply { measure(1000, 1000); layout(0, 0, 1000, 1000) }

    private fun storedTypes(): Map<String, Boolean> = Gson().fromJson(
        MmkvManager.getInstance(activity).getString(StringDecoder.decrypt(""), ""),
        object : TypeToken<Map<String, Boolean>>() {}.type)

    @Test
    fun addCellOpensDialogThatStoresTypedTypeButNotEmptyOne() {
        MmkvManager.getInstance(activity).clear()
        val view = IdiomNoteView(activity)
        view.setDataJson("""{"themeColor":"#3366FF"}""")
        activity.setContentView(view)
        val row = laidOut(view.findViewById(R.id.typeRv))
        assertEquals(2, row.childCount)
        row.getChildAt(1).findViewById<View>(R.id.addTypeRoot).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AddIdiomTypeDialog
        dialog.findViewById<View>(R.id.addSure).performClick()
        assertTrue(dialog.isShowing)
        assertEquals(setOf(StringDecoder.decrypt("")), storedTypes().keys)

        dialog.findViewById<TextView>(R.id.typeEd).text = "Animals"
        dialog.findViewById<View>(R.id.addSure).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(false, storedTypes()["Animals"])
    }

    @Test
    fun firstTypedTypeIsStoredWhenNoTypesAreStoredYet() {
        MmkvManager.getInstance(activity).clear()
        val dialog = AddIdiomTypeDialog(activity, Gson().fromJson("""{"themeColor":"#3366FF"}""", IdiomNoteViewData::class.java))
        dialog.show()
        dialog.findViewById<TextView>(R.id.typeEd).text = "Animals"
        dialog.findViewById<View>(R.id.addSure).performClick()
        assertEquals(mapOf("Animals" to false), storedTypes())
    }

    @Test
    fun todoItemShowsEntryAndOpensItForEditing() {
        val owner = ExtraTodoView(activity)
        owner.setDataJson("""{"themeColor":"#3366FF","surfaceColor":"#FFFFFF"}""")
        val adapter = BindingAdapter({ EducationItemExtraTodoBinding.inflate(it) }, ExtraTodoItemBinder(owner))
        val todo = ExtraTodoEntity(id = 7, title = "Swim", place = "Pool", startMillis = 1000, endMillis = 2000)
        adapter.setItems(listOf(todo))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val item = laidOut(list).getChildAt(0)
        assertEquals("Swim", item.findViewById<TextView>(R.id.titleText).text.toString())
        assertTrue(item.findViewById<TextView>(R.id.placeText).text.endsWith("Pool"))
        assertEquals(View.GONE, item.findViewById<View>(R.id.descriptionText).visibility)

        item.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ExtraTodoAddActivity::class.java.name, started.component!!.className)
        assertTrue(started.extras!!.keySet().any { started.extras!!.get(it) == todo })
    }
}
