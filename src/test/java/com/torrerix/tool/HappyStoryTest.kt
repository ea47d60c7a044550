/*
 * Seeds the happy-story store through HappyStoryViewModel, then builds HappyStoryDetailedActivity
 * under Robolectric with a default HappyStoryViewData in its intent. The expected texts are
 * exactly the ones saved just before, so the screen has to read the stored story. The same
 * screen's edit button is then checked to start the edit activity.
 */
package com.torrerix.tool

import android.content.Intent
import com.torrerix.tool.activity.HappyStoryDetailedActivity
import com.torrerix.tool.activity.HappyStoryEditActivity
import com.torrerix.tool.data.HappyStoryData
import com.torrerix.tool.data.HappyStoryViewData
import com.torrerix.tool.data.StoryData
import com.torrerix.tool.viewmodel.HappyStoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Happy stories: the detail screen shows the stored story and its edit button opens the edit screen. */
@RunWith(RobolectricTestRunner::class)
class HappyStoryTest {
    @Test
    fun detailShowsTheStoredStoryAndOpensEdit() {
        val ctx = RuntimeEnvironment.getApplication()
        // The store is written before buildActivity(...).setup(), because setup() drives the
        // activity through create, start and resume, and anything it loads in those steps must
        // already see this list of one story with one entry.
        HappyStoryViewModel().saveStories(ctx, listOf(HappyStoryData(name = "Trip", storyList = mutableListOf(StoryData("Beach", "We swam", "2024-06-01")))))
        val intent = Intent(ctx, HappyStoryDetailedActivity::class.java).putExtra("", HappyStoryViewData())
        val screen = Robolectric.buildActivity(HappyStoryDetailedActivity::class.java, intent).setup().get()
        assertEquals("Beach", screen.binding.container.text.toString())
        assertEquals("We swam", screen.binding.storyText.text.toString())
        assertEquals("2024-06-01", screen.binding.dateText.text.toString())
        // Robolectric does not launch activities: the click only records the Intent, and
        // nextStartedActivity takes it from the shadow so its component's class name can be
        // compared; component!! fails the test if the intent names no component.
        screen.binding.editImage.performClick()
        assertEquals(HappyStoryEditActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
