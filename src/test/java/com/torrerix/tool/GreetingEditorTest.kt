/*
 * A Robolectric test builds CustomGreetingView in an AppCompat activity and works its tabs through
 * the binding. Tapping the text tab adds one MovableTextStickerView to the card layout and sets
 * locked; while locked, the flower tab must add no StickerView. Once text is typed and focus
 * leaves the sticker, the lock must be gone. The previous and next steps then hide and show the
 * same sticker.
 */
package com.torrerix.tool

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrerix.tool.view.CustomGreetingView
import com.torrerix.tool.view.MovableTextStickerView
import com.torrerix.tool.view.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Greeting-card editor: the text tab lays a text sticker on the card and locks the other tabs until the text is
 *  done; the previous/next steps take the sticker off and put it back. */
@RunWith(RobolectricTestRunner::class)
class GreetingEditorTest {
    @Test
    fun textStickerLocksTabsUntilDoneAndStepsUndoIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompat views need an AppCompat theme, and it has to be set before setup() runs
        // onCreate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val editor = CustomGreetingView(activity).apply { setDataJson("""{"themeColor":"#E53935"}""") }
        activity.setContentView(editor)
        shadowOf(Looper.getMainLooper()).idle()
        val card = editor.binding.layout

        editor.binding.text.root.performClick()
        // single fails unless exactly one text sticker was added to the card.
        val sticker = (0 until card.childCount).map(card::getChildAt).filterIsInstance<MovableTextStickerView>().single()
        assertTrue(editor.locked)
        editor.binding.flower.root.performClick()
        // While locked, the flower tap must leave the card with no StickerView.
        assertTrue((0 until card.childCount).none { card.getChildAt(it) is StickerView })

        // Focus is given, text typed and focus taken away; after this sequence the lock must be
        // gone.
        sticker.requestFocus()
        sticker.setText("Happy New Year")
        sticker.clearFocus()
        assertFalse(editor.locked)

        editor.binding.lastTv.performClick()
        // The previous step hides the sticker rather than removing it, so the next step can show
        // the same view again.
        assertEquals(View.GONE, sticker.visibility)
        editor.binding.nextTv.performClick()
        assertEquals(View.VISIBLE, sticker.visibility)
    }
}
