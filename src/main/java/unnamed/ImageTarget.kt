/*
 * Renames CustomTarget's two callbacks for subclasses: Glide's onResourceReady and onLoadCleared
 * are each passed on with the same arguments.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide target that hands the loaded picture to [onBitmapLoaded] and its clearing to [onBitmapCleared]. */
abstract class ImageTarget<T : Any> : CustomTarget<T>() {
    abstract fun onBitmapLoaded(resource: T, transition: Transition<in T>?)

    abstract fun onBitmapCleared(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onBitmapLoaded(resource, transition)

    /**
     * Once this is called, the loaded resource may be recycled, so subclasses must stop using it
     * here.
     */
    override fun onLoadCleared(placeholder: Drawable?) = onBitmapCleared(placeholder)
}
