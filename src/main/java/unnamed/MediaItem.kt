package unnamed

/** The ExoPlayer media item, under the name the players' callers import. */
typealias MediaItem = com.google.android.exoplayer2.MediaItem
