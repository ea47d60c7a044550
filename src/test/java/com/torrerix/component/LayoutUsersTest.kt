/*
 * Each test gets a fresh, resumed plain Activity, because JUnit creates a new instance of the
 * class for every test. TextItemDelegate's holder is created against a FrameLayout and bound to a
 * string. LessonAnsView gets its JSON, becomes the content view, and its binding's views are
 * clicked in order, with toasts and started activities read from Robolectric's shadows.
 */
package com.torrerix.component

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.torrerix.component.activity.ComputeQuestionActivity
import com.torrerix.education.view.LessonAnsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.TextItemDelegate

/** Layouts whose views now have the types their users read: the text-only item binds its text, the practice-choice
 *  view shows the picked time's panel and starts only once a time is picked. */
@RunWith(RobolectricTestRunner::class)
class LayoutUsersTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun textItemShowsItsText() {
        val delegate = TextItemDelegate()
        val holder = delegate.createViewHolder(FrameLayout(activity))
        // Binds the item "first" at position 0.
        delegate.bind(holder, "first", 0, activity)
        assertEquals("first", holder.textView.text.toString())
    }

    @Test
    fun practiceStartsOnlyAfterATimeIsPicked() {
        val view = LessonAnsView(activity)
        view.setDataJson("""{"type":"1"}""")
        activity.setContentView(view)
        val b = view.binding
        // With no time picked, start shows exactly one toast and starts nothing.
        b.computeStart.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        // null means no activity has been started.
        assertNull(shadowOf(activity).nextStartedActivity)

        b.computeTen.performClick()
        // Picking ten and then twenty leaves only the twenty panel visible and the ten panel gone,
        // so the later pick wins.
        b.computeTwenty.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.tenPanel.visibility, b.twentyPanel.visibility))
        b.computeStart.performClick()
        // Once a time is picked, the same click starts ComputeQuestionActivity.
        assertEquals(ComputeQuestionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
