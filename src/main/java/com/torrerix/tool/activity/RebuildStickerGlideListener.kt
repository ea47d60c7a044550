/*
 * Glide listener that places an existing sticker again once its drawable loads, by copying the
 * left and top margins stored in an ElementConfig into the sticker FrameLayout's ConstraintLayout
 * params. A failed load is logged with the URL. Unlike the centering listener for new stickers,
 * the position does not depend on the container or drawable size.
 */
package com.torrerix.tool.activity

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.torrerix.tool.data.ElementConfig
import unnamed.CipherUtil2
import unnamed.ImageRequestListener
import unnamed.ImageRequestTarget

class RebuildStickerGlideListener(
    private val url: String,
    private val layout: FrameLayout,
    private val config: ElementConfig
) : ImageRequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: ImageRequestTarget<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        resource?.let {
            // The layout must already have ConstraintLayout params; null params throw and other
            // types fail the cast.
            val layoutParams = layout.layoutParams ?: throw NullPointerException(CipherUtil2.decrypt(""))
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Example: a config with leftMargin 40 and topMargin 120 puts the sticker 40 px
                // from the left and 120 px from the top of its parent.
                leftMargin = config.leftMargin
                topMargin = config.topMargin
                layout.layoutParams = this
            }
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: ImageRequestTarget<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Log.e(CipherUtil2.decrypt(""),
              CipherUtil2.decrypt("") + url,
              e)
        // Returning false lets the failure go on to the request's normal error handling.
        return false
    }
}
