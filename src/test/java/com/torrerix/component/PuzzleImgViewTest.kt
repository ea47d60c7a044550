package com.torrerix.component

import android.app.Activity
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torrerix.component.activity.SimpleWebActivity
import com.torrerix.component.view.PuzzleImgView
import com.torrerix.page_step.view.PuzzleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The two puzzle views: a drag that the parent takes over (a cancel) puts the piece back, as a lifted finger does. */
@RunWith(RobolectricTestRunner::class)
class PuzzleImgViewTest {
    @Test
    fun cancelledDragPutsThePieceBack() {
        cancelledDragPutsThePieceBackIn({ PuzzleImgView(it, null) }) { view, path -> (view as PuzzleImgView).setImgUrl(path) }
    }

    @Test
    fun cancelledDragPutsTheStepPagePieceBack() {
        cancelledDragPutsThePieceBackIn({ PuzzleView(it, null) }) { view, path -> (view as PuzzleView).setImgUrl(path) }
    }

    private fun cancelledDragPutsThePieceBackIn(make: (Activity) -> ViewGroup, load: (ViewGroup, String) -> Unit) {
        val activity = Robolectric.buildActivity(SimpleWebActivity::class.java).setup().get()
        val image = File(activity.cacheDir, "puzzle.png")
        image.outputStream().use { Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = make(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(300, 300)) })
        load(view, image.path)
        repeat(100) { if (view.childCount == 0) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        ShadowLooper.idleMainLooper()
        val piece = (view.getChildAt(0) as ViewGroup).getChildAt(0)
        val x = piece.x
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10f, 10f, 0))
        assertNotEquals(x, piece.x, 0f)
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_CANCEL, 10f, 10f, 0))
        assertEquals(x, piece.x, 0f)
    }
}
