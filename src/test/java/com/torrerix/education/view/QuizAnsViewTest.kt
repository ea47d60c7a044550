package com.torrerix.education.view

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The quiz card: a tap on an option while the card holds no questions leaves it as it is. */
@RunWith(RobolectricTestRunner::class)
class QuizAnsViewTest {
    @Test
    fun tapWithoutQuestionsLeavesTheCard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = QuizAnsView(activity)
        activity.setContentView(view)
        view.binding.item1.performClick()
        assertEquals(android.view.View.GONE, view.binding.item1Judge.visibility)
    }
}
