/*
 * Each call builds a new RequestOptions, so one caller's changes never reach another's.
 */
package unnamed

import com.bumptech.glide.request.RequestOptions

/** The Glide options the DIY screen's image loads start from. */
object ImageOptions2 {
    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions()
}
