/*
 * Seeds one old diary through PregnantRecordViewModel, opens MoodDiaryActivity, fills its title
 * and content fields and presses save. The result is read back from the store through the same
 * view model, so it checks what was persisted, not what the screen shows.
 */
package com.torrerix.tool

import android.content.Intent
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.activity.MoodDiaryActivity
import com.torrerix.tool.data.MoodDiaryData
import com.torrerix.tool.viewmodel.PregnantRecordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Mood diary: a written diary is stored first in the list; a blank content is refused. */
@RunWith(RobolectricTestRunner::class)
class MoodDiaryTest {
    /**
     * loadMoodDiaries is called after the activity has saved, so what it returns reflects the
     * stored list.
     */
    private val store = PregnantRecordViewModel()

    private fun open(): MoodDiaryActivity {
        val ctx = RuntimeEnvironment.getApplication()
        store.saveMoodDiaries(ctx, listOf(MoodDiaryData("Old", "Rainy day")))
        val intent = Intent(ctx, MoodDiaryActivity::class.java).putExtra("", BaseJsonViewData())
        return Robolectric.buildActivity(MoodDiaryActivity::class.java, intent).setup().get()
    }

    @Test
    fun savesTheNewDiaryFirst() {
        val screen = open()
        // The padded title " Sunny " is expected back as "Sunny", so saving trims the title; the
        // new diary is expected before the seeded one.
        screen.binding.titleEdit.setText(" Sunny ")
        screen.binding.contentEdit.setText("A calm walk")
        screen.binding.save.performClick()
        // isFinishing is true only once the activity has called finish() after a successful save.
        assertTrue(screen.isFinishing)
        assertEquals(listOf(MoodDiaryData("Sunny", "A calm walk"), MoodDiaryData("Old", "Rainy day")), store.loadMoodDiaries(screen))
    }

    @Test
    fun blankContentIsNotStored() {
        val screen = open()
        screen.binding.titleEdit.setText("Sunny")
        // Whitespace-only content counts as blank: the screen stays open and the store still holds
        // only the seeded diary.
        screen.binding.contentEdit.setText("   ")
        screen.binding.save.performClick()
        assertFalse(screen.isFinishing)
        assertEquals(1, store.loadMoodDiaries(screen).size)
    }
}
