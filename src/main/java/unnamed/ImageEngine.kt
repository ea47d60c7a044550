/*
 * animate(true) leaves the options unchanged, while animate(false) applies Glide's dontAnimate.
 */
package unnamed

import com.bumptech.glide.request.BaseRequestOptions

/** Glide request options, plus [animate] to switch the load's animation off. */
class ImageEngine : BaseRequestOptions<ImageEngine>() {
    fun animate(enabled: Boolean): ImageEngine = if (enabled) this else dontAnimate()
}
