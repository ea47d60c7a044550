/*
 * Adapts an ImageTarget to a plain callback: each loaded bitmap is handed to the callback, and
 * clearing is ignored.
 */
package com.torrerix.tool.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import unnamed.ImageTarget
import unnamed.Transition

class BitmapTarget(val callback: (Bitmap) -> Unit) : ImageTarget<Bitmap>() {
    override fun onBitmapLoaded(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback(resource)
    }

    override fun onBitmapCleared(placeholder: Drawable?) {
    }
}
