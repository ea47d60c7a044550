/*
 * Type aliases only: each name is the same Glide type, so values pass between the names without
 * conversion.
 */
package unnamed

/** Glide's request types, under the names the screens import. */
typealias CustomTarget<T> = com.bumptech.glide.request.target.CustomTarget<T>
/**
 * SimpleTarget is deprecated in Glide; the suppression keeps this alias from raising that warning.
 */
@Suppress("DEPRECATION")
typealias BitmapTarget<T> = com.bumptech.glide.request.target.SimpleTarget<T>
typealias Transition<R> = com.bumptech.glide.request.transition.Transition<R>
typealias DiskCacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy
typealias RequestListener<R> = com.bumptech.glide.request.RequestListener<R>
/**
 * The same type as RequestListener, so the two names can be used interchangeably.
 */
typealias ImageRequestListener<R> = com.bumptech.glide.request.RequestListener<R>
typealias RequestTarget<R> = com.bumptech.glide.request.target.Target<R>
typealias ImageRequestTarget<R> = com.bumptech.glide.request.target.Target<R>
typealias ImageRequest<T> = com.bumptech.glide.RequestBuilder<T>
