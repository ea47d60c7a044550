/*
 * Funnels every load into two private sinks. show puts the result into an ImageView through
 * Glide's own target and sends any other view to background, which sets the result as the view's
 * background drawable. The public names differ only in how the request starts: Glide.with(view)
 * ties it to the view's host, Glide.with(context) ties it to that context, and some add a
 * placeholder or fitCenter. loadBitmap alone hands back a decoded bitmap.
 */
package com.torrerix.component.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads an image (url, file path or resource) with Glide: into an ImageView's picture, or as the background of any
 * other view (the "background" forms always set the background). The callers name these loads in many ways.
 */
object GlideUtils {
    @JvmStatic fun loadImage(url: Any?, view: View) = show(Glide.with(view).load(url), view)
    @JvmStatic fun loadImage(context: Context, view: View, url: Any?) = show(Glide.with(context).load(url), view)
    @JvmStatic fun load(url: Any?, view: View) = loadImage(url, view)
    @JvmStatic fun load(context: Context, view: View, path: Any?, placeholderDrawable: Drawable? = null) =
        show(Glide.with(context).load(path).placeholder(placeholderDrawable), view)
    @JvmStatic fun loadUrl(context: Context, view: View, url: Any?) = loadImage(context, view, url)
    @JvmStatic fun loadImg(url: Any?, view: View) = loadImage(url, view)
    @JvmStatic fun loadRes(url: Any?, view: View) = loadImage(url, view)
    @JvmStatic fun loadInto(url: Any?, view: View) = loadImage(url, view)
    @JvmStatic fun loadDrawable(url: Any?, view: View) = loadImage(url, view)
    @JvmStatic fun loadGifImage(url: Any?, view: View) = loadImage(url, view)
    @JvmStatic fun loadImageFromValue(url: Any?, view: View) = loadImage(url, view)
    @JvmStatic fun loadUnderMain(url: Any?, view: View) = loadImage(url, view)
    @JvmStatic fun glide(url: Any?, view: View) = loadImage(url, view)
    @JvmStatic fun loadIntoWithPlaceHolder(url: Any?, view: View) = loadImage(url, view)
    /**
     * Callable as url.setLoad(view) inside GlideUtils' scope, and from Java as
     * GlideUtils.setLoad(url, view).
     */
    @JvmStatic fun Any?.setLoad(view: View) = loadImage(this, view)
    @JvmStatic fun loadFitCenter(url: Any?, view: View) = show(Glide.with(view).load(url).fitCenter(), view)
    @JvmStatic fun loadFitStartImage(url: Any?, view: View) {
        // The scale type is set before the load so the arriving picture is drawn from the
        // top-left; other views load unchanged.
        if (view is ImageView) view.scaleType = ImageView.ScaleType.FIT_START
        loadImage(url, view)
    }

    @JvmStatic fun loadBackground(url: Any?, view: View) = background(Glide.with(view).load(url), view)
    @JvmStatic fun loadBackground(context: Context, view: View, url: Any?, placeholderDrawable: Drawable? = null) =
        background(Glide.with(context).load(url).placeholder(placeholderDrawable), view)
    @JvmStatic fun setBackground(url: Any?, view: View) = loadBackground(url, view)
    @JvmStatic fun loadBg(url: Any?, view: View) = loadBackground(url, view)
    @JvmStatic fun loadBgImg(url: Any?, view: View) = loadBackground(url, view)
    @JvmStatic fun loadBgImage(url: Any?, view: View) = loadBackground(url, view)
    @JvmStatic fun loadWithDefaultBgImg(url: Any?, view: View) = loadBackground(url, view)
    @JvmStatic fun setScaleImageToLinearLayout(url: Any?, view: View) = loadBackground(url, view)
    @JvmStatic fun 传入背景(url: Any?, view: View) = loadBackground(url, view)

    /** Decodes the image at [width]x[height] and hands the bitmap to [onReady], or calls [onFailed]. */
    @JvmStatic fun loadBitmap(
        context: Context, url: Any?, width: Int, height: Int, onReady: (Bitmap) -> Unit, onFailed: () -> Unit
    ) {
        // The target asks Glide for an image decoded to width by height; both callbacks run on the
        // main thread.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onReady(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = onFailed()
            // Holds no reference to the bitmap, so there is nothing to release when Glide clears
            // the target.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun show(request: RequestBuilder<Drawable>, view: View) {
        // The ImageView branch lets Glide pick the scaling from the view's scale type; for any
        // other view the picture becomes the background.
        if (view is ImageView) request.into(view) else background(request, view)
    }

    private fun background(request: RequestBuilder<Drawable>, view: View) {
        // A CustomViewTarget waits for the view's measured size and stores its request on the
        // view, so a new load into the same view clears the previous one.
        request.into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // On failure without an error drawable, the old background stays.
                if (errorDrawable != null) view.background = errorDrawable
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                // Unlike loading and failure, a clear applies the placeholder even when it is
                // null, which removes the background.
                view.background = placeholder
            }

            override fun onResourceLoading(placeholder: Drawable?) {
                if (placeholder != null) view.background = placeholder
            }
        })
    }
}
