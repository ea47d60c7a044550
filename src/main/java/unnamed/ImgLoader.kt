package unnamed

import android.content.Context
import android.view.View
import com.bumptech.glide.RequestManager

/** Glide's request manager for this context, as callers write `context.ImgLoader()`. */
fun Context.ImgLoader(): RequestManager = ImageLoader2.with(this)

/** Glide's request manager bound to this view. */
fun View.ImgLoader(): RequestManager = ImageLoader2.with(this)
