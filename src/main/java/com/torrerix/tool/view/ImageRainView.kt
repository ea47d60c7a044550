/*
 * Loads one picture at a fixed square size and animates a fixed set of drops that fall and respawn
 * at a random x. onDraw seeds the drops lazily, because the size is known only after layout, and
 * each frame schedules the next while the view is visible.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import unnamed.BitmapTarget
import unnamed.ImageLoader2
import unnamed.Transition
import kotlin.random.Random

/** The workshop's effect layer: the picked effect picture falls over the red packet like rain. */
class ImageRainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private class Drop(var x: Float, var y: Float, val speed: Float)

    private var bitmap: Bitmap? = null
    private val drops = mutableListOf<Drop>()

    fun setImage(url: String) {
        bitmap = null
        // Clearing first means a blank url draws nothing and a new picture starts with fresh
        // drops.
        drops.clear()
        invalidate()
        if (url.isBlank()) return
        ImageLoader2.with(context).asBitmap().load(url).override(DROP_SIZE, DROP_SIZE)
            .into(object : BitmapTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                    invalidate()
                }
            })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val b = bitmap ?: return
        if (width == 0 || height == 0) return
        // Drops start between one view height above and the top edge, at 4 to 12 px per frame.
        if (drops.isEmpty()) repeat(DROP_COUNT) {
            drops.add(Drop(Random.nextFloat() * width, -Random.nextFloat() * height, 4f + Random.nextFloat() * 8f))
        }
        for (d in drops) {
            canvas.drawBitmap(b, d.x - b.width / 2f, d.y, null)
            d.y += d.speed
            if (d.y > height) {
                // Restarting one bitmap height above the top lets the drop slide in from fully
                // off-screen.
                d.y = -b.height.toFloat()
                d.x = Random.nextFloat() * width
            }
        }
        if (visibility == VISIBLE) postInvalidateOnAnimation()
    }

    private companion object {
        const val DROP_SIZE = 96
        const val DROP_COUNT = 14
    }
}
