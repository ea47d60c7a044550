package unnamed

/** Glide's request manager, under the name the cover-mall card imports. */
typealias ImageRequestManager = com.bumptech.glide.RequestManager
