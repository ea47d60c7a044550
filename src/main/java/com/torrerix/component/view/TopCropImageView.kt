/*
 * Scales the image through the view's matrix so its full width fills the view and its top half
 * fills the view height, anchored at the top-left. The matrix is rebuilt on every layout pass from
 * the current size and drawable.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // The MATRIX scale type is required for imageMatrix to take effect.
        scaleType = ImageView.ScaleType.MATRIX
    }

    private fun updateImageMatrix() {
        val d = drawable ?: return

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val imgWidth = d.intrinsicWidth.toFloat()
        val imgHeight = d.intrinsicHeight.toFloat()

        // 横向铺满，纵向以图片上半部分铺满控件高度
        val scaleX = viewWidth / imgWidth
        // Example: a 400x800 image in a 200x300 view gives scaleX 0.5 and scaleY 300/400 = 0.75,
        // so image rows 0 to 400 fill the height.
        val scaleY = viewHeight / (imgHeight/2)

        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY)

        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateImageMatrix()
    }
}
